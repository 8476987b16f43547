package f6;

/**
 * Handles one Recording channel (kind 0-3: close, pause, resume, stop) for api.
 */
public class d1_2 implements a6.c_2 {
    public final n1_2 api;
    public final int kind;

    public d1_2(n1_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    /** Written with the camera plugin's channels; until then a call is refused. */
    @Override
    public void onMessage(Object message, a6.d_2 reply) {
        throw new UnsupportedOperationException("kind " + kind);
    }
}
