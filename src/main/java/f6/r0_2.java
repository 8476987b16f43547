package f6;

/**
 * Handles one DeviceOrientationManager channel (kind 0-4: defaultConstructor, start and stop
 * listening, default display rotation, UI orientation) for api.
 */
public class r0_2 implements a6.c_2 {
    public final c_2 api;
    public final int kind;

    public r0_2(c_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    /** Written with the camera plugin's channels; until then a call is refused. */
    @Override
    public void onMessage(Object message, a6.d_2 reply) {
        throw new UnsupportedOperationException("kind " + kind);
    }
}
