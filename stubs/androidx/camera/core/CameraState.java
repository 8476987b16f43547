// Stand-in for CameraX's CameraState, here only its StateError: getCode() = the error code.
package androidx.camera.core;

public abstract class CameraState {
    public static class StateError {
        private final int code;

        private StateError(int code) {
            this.code = code;
        }

        public static StateError create(int code) {
            return new StateError(code);
        }

        public int getCode() {
            return code;
        }
    }
}
