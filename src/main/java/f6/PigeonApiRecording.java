package f6;

import androidx.camera.video.Recording;

/**
 * The camera plugin's Recording API; pigeonRegistrar is its registrar. Each call runs on the recording.
 */
public class PigeonApiRecording {
    public final ApiRegistrar pigeonRegistrar;

    public PigeonApiRecording(ApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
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
