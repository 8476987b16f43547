/*
 * Drives a set of callback adapters, each built through a PluginHandler constructor or a library
 * type, the way CameraX, camera2, the font loader and okio call them, and checks what they leave
 * behind under Robolectric. Encoder setup puts an encoder into a Recorder that has a pending
 * recording and starts that recording. The encoder's release then sends the Recorder back to
 * CONFIGURING and fails the recording. A factory that keeps throwing is retried once before the
 * Recorder enters ERROR. Work posted to the main looper only runs when a test idles it, so each
 * test idles before the assertions that depend on that work.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.view.Surface;

import androidx.core.provider.FontRequestWorker;
import androidx.core.provider.FontsContractCompat;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import androidx.camera.video.Recorder;

/** The CameraX, camera, font and okhttp callbacks, called as their libraries call them. */
@RunWith(RobolectricTestRunner.class)
public class RecorderRolesTest {
    /**
     * Shared by the processors and executors below; under Robolectric its posted work runs only
     * when the test idles the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Sets the fields directly to give setupVideo a pending recording to promote, without going
     * through a real recording request.
     */
    private Recorder recorder(Recorder.RecordingRecord pending) {
        Recorder rec = new Recorder();
        rec.pendingRecording = pending;
        rec.state = Recorder.State.PENDING_RECORDING;
        return rec;
    }

    @Test
    public void encoderSetUpAndRelease() {
        Recorder.RecordingRecord pending = new Recorder.RecordingRecord();
        Recorder rec = recorder(pending);
        // Runnable::run makes the encoder's callbacks run inline on the test thread, so their
        // effects are visible as soon as each call returns.
        EncoderImpl encoder = new EncoderImpl(Runnable::run);
        // Expected to be pushed unchanged into encoderInfoHolder once setup finishes.
        encoder.info = new androidx.camera.video.internal.encoder.VideoEncoderInfo(new Range<>(1000, 9000));
        rec.encoderFactory = () -> encoder;
        Surface surface = new Surface(new SurfaceTexture(0));
        // With the factory returning the encoder at once, setup completes before this call
        // returns, so every field checked below is already set.
        new Recorder.SetupVideoTask(rec, surface, 2).setupVideo();
        // Installed, its range pushed, the surface set; the pending recording starts.
        assertSame(encoder, rec.videoEncoder);
        assertEquals(new Range<>(1000, 9000), rec.encoderInfoHolder.value);
        // The stream id is taken from the surface's hashCode; release sets it back to -1.
        assertTrue(rec.activeSurface == surface && rec.streamId == surface.hashCode());
        assertTrue(rec.inProgressRecording == pending && rec.state == Recorder.State.RECORDING && encoder.started);

        // Ready to release while the source timeout runs: the encoder is told its source stopped.
        p4.b_2 timeout = new p4.b_2();
        // The source-timeout future; the release path has to cancel it, as the isCancelled check
        // shows.
        rec.encoderReleaseFuture = timeout;
        androidx.camera.video.VideoEncoderSession config = rec.mVideoEncoderSession;
        // Completing the session's release future with the encoder starts the release path: the
        // encoder is told its source stopped and the old session is kept as
        // mVideoEncoderSessionToRelease.
        config.releaseFuture.complete(encoder);
        assertTrue(encoder.sourceStopped && timeout.isCancelled() && rec.mVideoEncoderSessionToRelease == config);
        // After release, no surface is attached, the pending recording has failed with error 4,
        // and the Recorder is back in CONFIGURING, ready for a new session.
        assertTrue(rec.activeSurface == null && rec.streamId == -1 && pending.error == 4 && rec.state == Recorder.State.CONFIGURING);
        surface.release();
    }

    @Test
    public void encoderSetUpFailsAfterRetries() throws Exception {
        Recorder.RecordingRecord pending = new Recorder.RecordingRecord();
        Recorder rec = recorder(pending);
        // A one-element array lets the lambda count factory calls, because a captured local must
        // be effectively final.
        int[] attempts = {0};
        rec.encoderFactory = () -> {
            attempts[0]++;
            throw new IllegalStateException("no codec");
        };
        Recorder.SetupVideoTask task = new Recorder.SetupVideoTask(rec, null, 1);
        task.setupVideo();
        // The first failure only schedules a retry: retryCount becomes 1 and the recording keeps
        // its initial error value of -1.
        assertTrue(task.retryCount == 1 && pending.error == -1);
        // get() blocks until the scheduled retry has run, so the assertions below see its result.
        task.retryFuture.get(); // the retry ran after RETRY_DELAY_MS and failed again
        assertEquals(2, attempts[0]);
        // Two attempts exhaust the retries and the failure becomes final: ERROR state, pending
        // recording cleared, error 7.
        assertTrue(rec.state == Recorder.State.ERROR && rec.pendingRecording == null && pending.error == 7);
    }

    @Test
    public void surfaceOutputs() {
        DefaultSurfaceProcessor single = new DefaultSurfaceProcessor(new androidx.camera.core.processing.OpenGlRenderer(), main);
        DualSurfaceProcessor dual = new DualSurfaceProcessor(new androidx.camera.core.processing.concurrent.DualOpenGlRenderer(), main);
        PluginHandler singleNode = new PluginHandler(new androidx.camera.core.processing.SurfaceProcessorNode.OutConfig(1), new androidx.camera.core.processing.SurfaceProcessorNode(single), 10, false);
        SurfaceOutput one = new SurfaceOutput(new Surface(new SurfaceTexture(0)));
        SurfaceOutput two = new SurfaceOutput(new Surface(new SurfaceTexture(0)));
        // onSuccess only posts the hookup to the main handler, so nothing is attached to the
        // renderer until the looper is idled.
        singleNode.onSuccess(one);
        new PluginHandler(new androidx.camera.core.processing.SurfaceProcessorNode.OutConfig(2), new androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode(dual), 13, false).onSuccess(two);
        shadowOf(Looper.getMainLooper()).idle();
        // Once attached, the renderer lists the output's surface and the processor maps the output
        // to that surface.
        assertTrue(single.renderer.outputs.contains(one.surface) && single.outputSurfaces.get(one) == one.surface);
        assertTrue(dual.renderer.outputs.contains(two.surface) && dual.outputSurfaces.get(two) == two.surface);
        // Released before or after the post: the output is closed instead.
        SurfaceOutput late = new SurfaceOutput(null);
        SurfaceOutput early = new SurfaceOutput(null);
        // This output is accepted before the processor is marked released, but its posted hookup
        // runs after; the next output arrives after the release. Both end up closed, and the map
        // keeps only the first output.
        singleNode.onSuccess(late);
        single.released.set(true);
        singleNode.onSuccess(early);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(late.closed && early.closed && single.outputSurfaces.size() == 1);
        singleNode.onFailure(new IllegalStateException("gone"));
        // The failure is logged under the SurfaceProcessorNode tag with a message ending in this
        // node's target, PREVIEW.
        assertTrue(ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg.endsWith("Target: PREVIEW"));
        one.surface.release();
        two.surface.release();
    }

    @Test
    public void captureSessionFanOut() {
        // The callbacks compare the session they receive by identity, so a true in each entry
        // shows that this exact object was handed through.
        camera.CameraSession session = new camera.CameraSession();
        sessions.Listeners listeners = new sessions.Listeners();
        List<String> calls = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            listeners.callbacks.add(new CameraCaptureSession.StateCallback() {
                public void onConfigured(CameraCaptureSession s) {
                    calls.add(name + (s == session));
                }

                public void onConfigureFailed(CameraCaptureSession s) {
                    calls.add(name + " failed");
                }

                public void onClosed(CameraCaptureSession s) {
                    calls.add(name + " closed");
                }
            });
        }
        // Each notify call reaches every registered callback in registration order, giving a then
        // b for each of the three events.
        PluginHandler fanOut = new PluginHandler(session, listeners, 8, false);
        fanOut.notifyConfigured("0");
        fanOut.notifyConfigureFailed("0");
        fanOut.notifyClosed("0");
        assertEquals(List.of("atrue", "btrue", "a failed", "b failed", "a closed", "b closed"), calls);
    }

    @Test
    public void openCameraOnBothPaths() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's CameraManager can only open camera "0" after it has been registered here.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<String> opened = new ArrayList<>();
        CameraDevice.StateCallback callback = new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) {
                opened.add(device.getId());
            }

            public void onDisconnected(CameraDevice device) {
            }

            public void onError(CameraDevice device, int error) {
            }
        };
        List<Runnable> background = new ArrayList<>();
        // background::add queues tasks instead of running them, so the test decides when the
        // executor path actually opens the camera.
        PluginHandler opener = new PluginHandler(new providers.ManagerProvider(context), new androidx.camera.camera2.pipe.core.Threads(background::add, main));
        opener.openCamera("0", callback); // API 35: on the background executor, which holds it
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static. It is changed through reflection to take the older path and restored
        // in finally, so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            opener.openCamera("0", callback); // API 27: on the handler
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs only the handler path: one open so far, and one task still waiting on the
        // background executor.
        assertTrue(background.size() == 1 && opened.equals(List.of("0")));
        // Running the queued task opens the camera a second time.
        background.get(0).run();
        assertEquals(List.of("0", "0"), opened);
    }

    @Test
    public void fontResults() {
        List<Object> results = new ArrayList<>();
        FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                results.add(typeface);
            }

            public void onTypefaceRequestFailed(int reason) {
                results.add(reason);
            }
        };
        // Results go through an executor bound to the main handler, so nothing reaches the
        // callback before the looper is idled.
        PluginHandler fonts = new PluginHandler(callback, new executors.CallbackExecutor(main), 15, false);
        // A result with a typeface is delivered through onTypefaceRetrieved; one with a null
        // typeface and code -3 goes to onTypefaceRequestFailed with -3, in the same order.
        fonts.dispatchTypeface(new FontRequestWorker.TypefaceResult(Typeface.SERIF, 0));
        fonts.dispatchTypeface(new FontRequestWorker.TypefaceResult(null, -3));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.SERIF, -3), results);
    }

    @Test
    public void upgradedConnectionStreams() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The connection reads "pong" from the byte array and writes into sent, so both directions
        // can be checked without a socket.
        PluginHandler streams = new PluginHandler(new calls.Exchange(new codecs.Connection(new ByteArrayInputStream("pong".getBytes()), sent)));
        okio.Okio.buffer(streams.getSink()).write("ping!".getBytes()).flush();
        // Closing the sink after the flush leaves exactly "ping!" in sent.
        streams.getSink().close();
        byte[] buffer = new byte[16];
        int count = okio.Okio.buffer(streams.getSource()).read(buffer);
        // A second read after "pong" returns -1, the end of the input.
        assertEquals(-1, okio.Okio.buffer(streams.getSource()).read(buffer));
        assertTrue(sent.toString().equals("ping!") && new String(buffer, 0, count).equals("pong"));
    }
}
