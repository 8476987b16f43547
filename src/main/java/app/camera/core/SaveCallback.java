package app.camera.core;

/** Callback of an image capture saved to file; resultCallback (a dispatch.ResultCallback) gets the path. */
public abstract class SaveCallback {
    public java.io.File file;
    public Object resultCallback;

    public abstract void onResult(TagBundle tags);
}
