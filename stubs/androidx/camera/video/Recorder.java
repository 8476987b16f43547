// Stand-in for CameraX's Recorder, reduced to what its encoder set-up, release and video
// EncoderCallback touch, with its State, RecordingRecord and SetupVideoTask. mMuxer = the samples
// written; encoderReleaseFuture = the source's non-streaming timeout.
package androidx.camera.video;

import android.view.Surface;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.OutputConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

/**
 * CameraX's setState rejects a move to the current state and updates the stream info; here
 * setState only assigns, and every field is public.
 */
public class Recorder {
    public static final long RETRY_DELAY_MS = 1000L;
    public static final Set<State> PENDING_STATES = EnumSet.of(State.PENDING_RECORDING, State.PENDING_PAUSED);

    public final Object lock = new Object();
    public State state = State.CONFIGURING;
    public int audioState;
    public int streamId = -1;
    public RecordingRecord activeRecording, pendingRecording, inProgressRecording;
    public boolean needsStartEvent;
    public EncoderImpl videoEncoder;
    public VideoEncoderSession mVideoEncoderSession, mVideoEncoderSessionToRelease;
    public Surface latestSurface, activeSurface;
    public Future<?> encoderReleaseFuture;
    public androidx.camera.core.impl.utils.executor.SequentialExecutor executor = new androidx.camera.core.impl.utils.executor.SequentialExecutor();
    public Callable<EncoderImpl> encoderFactory;
    public final Value encoderInfoHolder = new Value();

    public List<EncodedData> mMuxer;
    public boolean mInProgressRecordingStopping;
    public EncodedData mPendingFirstVideoData;
    public OutputConfig mVideoOutputConfig;
    public final Pending mPendingAudioRingBuffer = new Pending();
    public boolean audio;

    public static void notifyEncoderSourceStopped(EncoderImpl encoder) {
        encoder.sourceStopped = true;
    }

    public void setState(State state) {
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
        setState(State.CONFIGURING);
    }

    /**
     * CameraX asserts that no recording is active and that one is pending before this move; the
     * stub checks neither.
     */
    public RecordingRecord makePendingRecordingActiveLocked(State pendingState) {
        activeRecording = pendingRecording;
        pendingRecording = null;
        setState(pendingState == State.PENDING_PAUSED ? State.PAUSED : State.RECORDING);
        return activeRecording;
    }

    public void resetPending() {
        setState(State.IDLING);
    }

    public void startEncoders(RecordingRecord recording, boolean resume) {
        inProgressRecording = recording;
    }

    public RecordingStats getInProgressRecordingStats() {
        return new RecordingStats(inProgressRecording.samplesWritten);
    }

    public void restartRecording(RecordingRecord recording, boolean paused) {
        inProgressRecording = recording;
        videoEncoder.start();
        if (paused) {
            videoEncoder.pause();
        }
    }

    /**
     * Only the error code is stored; unlike CameraX, no Finalize event reaches the recording.
     */
    public void finalizePending(RecordingRecord recording, int error) {
        recording.error = error;
    }

    public boolean isAudioEnabled() {
        return audio;
    }

    /**
     * A list stands in for the MediaMuxer: the sample is appended and counted, with no byte,
     * duration or file-size bookkeeping.
     */
    public void writeVideoData(EncodedData data, RecordingRecord recording) {
        mMuxer.add(data);
        recording.samplesWritten++;
    }

    // Starts the muxer with the cached keyframe.
    public void setupAndStartMediaMuxer(RecordingRecord recording) {
        mMuxer = new ArrayList<>();
        try (EncodedData first = mPendingFirstVideoData) {
            mPendingFirstVideoData = null;
            writeVideoData(first, recording);
        }
    }

    public static final class Pending extends ArrayDeque<Object> {
    }

    // The bitrate-range observable.
    public static final class Value {
        public Object value;

        public void update(Object value) {
            this.value = value;
        }
    }

    // In ordinal order.
    public enum State {
        CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
    }

    // samplesWritten = samples written, events = its status events, error = its finalize code
    // (-1 = none).
    public static class RecordingRecord {
        public OutputOptions outputOptions = new OutputOptions();
        public boolean persistent;
        public int samplesWritten;
        public int error = -1;
        public final List<VideoRecordEvent> events = new ArrayList<>();

        /**
         * The notify flag is ignored; the event is only collected and never sent to a listener.
         */
        public void updateStatus(VideoRecordEvent event, boolean notify) {
            events.add(event);
        }
    }

    // Each setupVideo configures a new encoder session whose outcome goes to the recorder's
    // callback (PluginHandler).
    public static class SetupVideoTask {
        public final Recorder recorder;
        public final Surface surface;
        public final int maxRetries;
        public int retryCount;
        public ScheduledFuture<?> retryFuture;
        public boolean cancelled;

        public SetupVideoTask(Recorder recorder, Surface surface, int maxRetries) {
            this.recorder = recorder;
            this.surface = surface;
            this.maxRetries = maxRetries;
        }

        /**
         * A failed set-up is never retried here, whereas CameraX schedules another attempt after a
         * delay, up to a retry limit.
         */
        public void setupVideo() {
            VideoEncoderSession config = new VideoEncoderSession();
            recorder.mVideoEncoderSession = config;
            // Any kind but 10, 13 and 26 is the set-up callback.
            androidx.camera.core.impl.utils.futures.Futures.addCallback(config.configure(recorder.encoderFactory, surface), new app.capture.PluginHandler(config, this, 2, false), recorder.executor);
        }
    }
}
