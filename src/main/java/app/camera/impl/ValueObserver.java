package app.camera.impl;

/** An Observable's observer (CameraX Observable.Observer). */
public interface ValueObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}
