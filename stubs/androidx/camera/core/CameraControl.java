// Stand-in for CameraX's CameraControl, reduced to its OperationCanceledException.
package androidx.camera.core;

public interface CameraControl {
    class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
