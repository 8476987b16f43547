package f6;

import app.video.Recording;

/**
 * The camera plugin's Recording API; a is its registrar. Each call runs on the recording.
 */
public class n1_2 {
    public final ApiRegistrar a;

    public n1_2(ApiRegistrar a) {
        this.a = a;
    }

    public void close(Recording recording) {
        recording.close();
    }

    public void pause(Recording recording) {
        recording.pause();
    }

    public void resume(Recording recording) {
        recording.resume();
    }

    public void stop(Recording recording) {
        recording.stop();
    }
}
