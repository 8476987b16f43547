// Stand-in for CameraX's futures FutureCallback: onSuccess and onFailure.
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
