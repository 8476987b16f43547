// Stand-in for CameraX's SurfaceRequest, here only its RequestCancelledException.
package androidx.camera.core;

public abstract class SurfaceRequest {
    public static final class RequestCancelledException extends RuntimeException {
        public RequestCancelledException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
