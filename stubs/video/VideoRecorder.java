// Stand-in for CameraX's Recorder (plain name video.VideoRecorder, shrunk y0.d0_2), reduced to what
// its encoder set-up, release and video EncoderCallback touch. D = muxer (samples written), s =
// stopping, W = cached first keyframe, H = encoder output config, X = pending audio (d = isEmpty),
// r() = audio enabled; encoderReleaseFuture = the source's non-streaming timeout.
package video;

import android.view.Surface;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.OutputConfig;

import encoder.BufferRequestHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class VideoRecorder {
    public static final long RETRY_DELAY_MS = 1000L;
    public static final Set<RecorderState> PENDING_STATES = EnumSet.of(RecorderState.PENDING_RECORDING, RecorderState.PENDING_PAUSED);

    public final Object lock = new Object();
    public RecorderState state = RecorderState.CONFIGURING;
    public int audioState;
    public int streamId = -1;
    public RecordingSession activeRecording, pendingRecording, inProgressRecording;
    public boolean needsStartEvent;
    public BufferRequestHandler videoEncoder;
    public EncoderConfig currentEncoderConfig, lastEncoderConfig;
    public Surface latestSurface, activeSurface;
    public Future<?> encoderReleaseFuture;
    public androidx.camera.core.impl.utils.executor.SequentialExecutor executor = new androidx.camera.core.impl.utils.executor.SequentialExecutor();
    public Callable<BufferRequestHandler> encoderFactory;
    public final Value encoderInfoHolder = new Value();

    public List<EncodedData> D;
    public boolean s;
    public EncodedData W;
    public OutputConfig H;
    public final Pending X = new Pending();
    public boolean audio;

    // notifyEncoderSourceStopped.
    public static void releaseEncoder(BufferRequestHandler encoder) {
        encoder.sourceStopped = true;
    }

    public void setState(RecorderState state) {
        this.state = state;
    }

    public void setStreamId(int id) {
        streamId = id;
    }

    public void setLatestSurface(Surface surface) {
        if (activeSurface != surface) {
            activeSurface = surface;
            setStreamId(surface != null ? surface.hashCode() : -1);
        }
    }

    public boolean isPersistentRecordingInProgress() {
        return inProgressRecording != null && inProgressRecording.persistent;
    }

    // requestReset(source inactive): a non-persistent recording ends with 4, the encoder goes and
    // the recorder configures again.
    public void handleEncoderRelease(boolean persistent) {
        if (!persistent && inProgressRecording != null) {
            finalizePending(inProgressRecording, 4);
            inProgressRecording = null;
        }
        videoEncoder = null;
        setState(RecorderState.CONFIGURING);
    }

    public RecordingSession activatePending(RecorderState pendingState) {
        activeRecording = pendingRecording;
        pendingRecording = null;
        setState(pendingState == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return activeRecording;
    }

    public void resetPending() {
        setState(RecorderState.IDLING);
    }

    public void startEncoders(RecordingSession recording, boolean resume) {
        inProgressRecording = recording;
    }

    public RecordingHandle getRecordingHandle() {
        return new RecordingHandle(inProgressRecording.a);
    }

    public void restartRecording(RecordingSession recording, boolean paused) {
        inProgressRecording = recording;
        videoEncoder.start();
        if (paused) {
            videoEncoder.pause();
        }
    }

    public void finalizePending(RecordingSession recording, int error) {
        recording.error = error;
    }

    public boolean r() {
        return audio;
    }

    public void R(EncodedData data, RecordingSession recording) {
        D.add(data);
        recording.a++;
    }

    // Starts the muxer with the cached keyframe.
    public void J(RecordingSession recording) {
        D = new ArrayList<>();
        try (EncodedData first = W) {
            W = null;
            R(first, recording);
        }
    }

    public static final class Pending extends ArrayDeque<Object> {
        public boolean d() {
            return isEmpty();
        }
    }

    // The bitrate-range observable.
    public static final class Value {
        public Object value;

        public void update(Object value) {
            this.value = value;
        }
    }
}
