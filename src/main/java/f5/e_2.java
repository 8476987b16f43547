package f5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio format family; kind picks the member. Which formats they are is not known yet (the
 * recording issue brings them), so asking for the format fails.
 */
public class e_2 extends x_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public MediaFormat n(g5.d_2 config) {
        throw new UnsupportedOperationException("audio format e_2(" + kind + ") is not known yet");
    }

    @Override
    public String o() {
        throw new UnsupportedOperationException("audio format e_2(" + kind + ") is not known yet");
    }
}
