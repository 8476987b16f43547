// Stand-in for CameraX's Recorder.SetupVideoTask (plain name video.EncoderHolder): each setupVideo
// configures a new encoder session whose outcome goes to the recorder's callback (PluginHandler).
package video;

import android.view.Surface;

import java.util.concurrent.ScheduledFuture;

public class EncoderHolder {
    public final VideoRecorder recorder;
    public final Surface surface;
    public final int maxRetries;
    public int retryCount;
    public ScheduledFuture<?> retryFuture;
    public boolean cancelled;

    public EncoderHolder(VideoRecorder recorder, Surface surface, int maxRetries) {
        this.recorder = recorder;
        this.surface = surface;
        this.maxRetries = maxRetries;
    }

    public void setupVideo() {
        EncoderConfig config = new EncoderConfig();
        recorder.currentEncoderConfig = config;
        // Any kind but 10, 13 and 26 is the set-up callback.
        androidx.camera.core.impl.utils.futures.Futures.addCallback(config.configure(recorder.encoderFactory, surface), new app.capture.PluginHandler(config, this, 2, false), recorder.executor);
    }
}
