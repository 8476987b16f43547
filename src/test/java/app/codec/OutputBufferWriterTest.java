/*
 * Checks that OutputBufferWriter passes a codec output buffer to the muxer through BufferEncoder
 * and MuxerState, turning MediaCodec flags into muxer flags, and that it stops writing once the
 * owning coroutine job is cancelled. One test writes two samples to a started MediaMuxer and
 * checks their flags, timestamp and file size. The other shows a muxer error coming back as a
 * RuntimeException that wraps a MuxerException.
 */
package app.codec;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import androidx.media3.muxer.Muxer;
import androidx.media3.muxer.MuxerException;
import app.maplibre.bridge.BufferEncoder;
import app.media.MuxerState;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An encoder's output buffers written to the muxer (Android's MediaMuxer, on Robolectric's shadow). */
@RunWith(RobolectricTestRunner.class)
public class OutputBufferWriterTest {
    /**
     * Builds sample metadata with an offset of 0, so the whole wrapped buffer of the given size is
     * the sample.
     */
    static MediaCodec.BufferInfo info(int size, long ptsUs, int flags) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, size, ptsUs, flags);
        return info;
    }

    @Test
    public void samplesReachTheMuxerWithTheirFlags() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.mp4");
        MediaMuxer media = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int track = media.addTrack(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16));
        media.start();
        // A job with no parent owns the writes; cancelling it later must stop any further samples.
        CompletableJob owner = JobKt.Job((Job) null);
        Muxer muxer = new Muxer(media);
        BufferEncoder encoder = new BufferEncoder(new MuxerState(owner, muxer));
        // Key frame + partial frame (8) gives 1; end of stream + codec config (2) gives 4.
        new OutputBufferWriter(encoder, track, ByteBuffer.wrap(new byte[5]), info(5, 0, 9)).invoke();
        // The presentation time of 33,000 µs is passed through unchanged, as the check on the
        // second written sample shows.
        new OutputBufferWriter(encoder, track, ByteBuffer.wrap(new byte[3]), info(3, 33_000, 6)).invoke();
        media.stop();
        media.release();
        assertEquals(2, muxer.written.size());
        assertEquals(1, muxer.written.get(0).flags);
        assertEquals(4, muxer.written.get(1).flags);
        assertEquals(33_000, muxer.written.get(1).presentationTimeUs);
        // 8 bytes is the sum of the two sample sizes, 5 + 3.
        assertEquals(8, file.length());

        // A cancelled owner writes nothing.
        owner.cancel(null);
        // After cancellation the write throws CancellationException before touching the muxer, so
        // the count of written samples stays at 2.
        assertThrows(CancellationException.class, () -> new OutputBufferWriter(encoder, track, ByteBuffer.wrap(new byte[1]), info(1, 0, 0)).invoke());
        assertEquals(2, muxer.written.size());
    }

    @Test
    public void muxerFailureBecomesRuntimeException() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idle.mp4");
        MediaMuxer media = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        BufferEncoder encoder = new BufferEncoder(new MuxerState(JobKt.Job((Job) null), new Muxer(media)));
        // No track, not started: MediaMuxer refuses the sample.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new OutputBufferWriter(encoder, 0, ByteBuffer.wrap(new byte[2]), info(2, 0, 1)).invoke());
        // The muxer's own exception is kept as the cause, so callers can still tell a muxer
        // failure from other runtime errors.
        assertTrue(e.getCause() instanceof MuxerException);
        media.release();
    }
}
