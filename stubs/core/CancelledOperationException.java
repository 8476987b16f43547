// Stand-in for CameraX's CameraControl.OperationCanceledException (shrunk name
// core.CancelledOperationException).
package core;

public class CancelledOperationException extends Exception {
    public CancelledOperationException(String message) {
        super(message);
    }
}
