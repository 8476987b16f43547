/*
 * Tests CallbackDispatcher, a class whose constructor arguments and integer kind choose the job it
 * does. Several kinds act as future callbacks: they reply through a ResultCallback, release
 * resources on failure, or acquire encoder input buffers. Other instances resolve feature
 * combinations, cache versioned store state, call a remote binder service, emit encoded frames,
 * set pointer icons, look up localized strings, measure free storage, or unlock a flash mode, and
 * these are called through their own methods. settle drives the future-based kinds: it attaches
 * the dispatcher with Futures.addCallback on a direct executor and then completes the future, so
 * the callback runs before settle returns. tearDown clears the static CameraUtils.useCaseDeps that
 * the resolver test installs, so it cannot carry over into other tests.
 */
package camera.pipeline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Range;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;

import app.camera.util.CameraUtils;
import app.support.ActiveState;
import app.support.DefaultState;
import app.support.FailedState;
import app.support.VersionedState;

import codec.Emitter;
import combination.UseCaseType;
import androidx.camera.core.UseCase;
import androidx.camera.core.CameraControl;
import core.CapturedImage;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;
import core.ImageWriter;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import cursor.CursorResolver;
import descriptor.ServiceDescriptor;
import dispatch.ResultCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InputBufferImpl;
import feature.FeatureInfo;
import featuretype.FeatureType;
import androidx.camera.core.impl.utils.futures.Futures;
import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.localization.LocalizationPlugin;
import media.FrameFactory;
import output.FileOutputTarget;
import remote.RemoteProxy;
import remote.RemoteStub;
import resolution.ResolvedOutcome;
import resolution.UnresolvedOutcome;
import resolution.UnsupportedResult;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    /**
     * Collects every reply the dispatchers send, in order, so one list comparison checks the value
     * and position of each outcome.
     */
    private final List<Object> replies = new ArrayList<>();
    private final ResultCallback reply = value -> {
        // Unwraps a Result.Failure to its exception, so failures can be compared by equality with
        // the Throwable the test passed in, while successes appear as plain values.
        replies.add(value instanceof Result.Failure ? ((Result.Failure) value).exception : value);
        return Unit.INSTANCE;
    };

    @After
    public void tearDown() {
        // The resolver test sets this static field; clearing it after every test stops that
        // repository from reaching later tests.
        CameraUtils.useCaseDeps = null;
    }

    /** Completes a future watched by dispatcher as the camera plugin does (Futures.addCallback). */
    private static void settle(CallbackDispatcher dispatcher, Object value, Throwable error) {
        p4.b_2 future = new p4.b_2();
        // Runnable::run is a direct executor, so the dispatcher's onSuccess or onFailure runs
        // inside the complete call below rather than later.
        Futures.addCallback(future, dispatcher, Runnable::run);
        if (error == null) {
            future.complete(value);
        } else {
            future.completeExceptionally(error);
        }
    }

    @Test
    public void repliesWithTheFutureOutcome() {
        RuntimeException failure = new RuntimeException("no camera");
        CameraControl.OperationCanceledException cancelled = new CameraControl.OperationCanceledException("Camera is closed");
        CapturedImage image = new CapturedImage(640, 480);
        settle(new CallbackDispatcher(22, reply), null, null);
        settle(new CallbackDispatcher(23, reply), null, failure);
        settle(new CallbackDispatcher(26, reply), null, cancelled);
        // Kind 24 turns this cancellation into a null reply, while kind 26 above passes the same
        // exception through unchanged.
        settle(new CallbackDispatcher(24, reply), null, cancelled);
        settle(new CallbackDispatcher(25, reply), image, null);
        settle(new CallbackDispatcher(25, reply), null, cancelled);
        // Kind 1 answers 7L for the integer 7, so the value reaches the reply widened to long.
        settle(new CallbackDispatcher(1, reply), 7, null);
        settle(new CallbackDispatcher(1, reply), null, cancelled);
        settle(new CallbackDispatcher(1, reply), null, failure);
        // Traced outcomes: kind 22 success gives null; 23 and 26 pass the error through; 24
        // cancelled gives null; 25 gives the image, or null when cancelled; kind 1 gives 7L, null
        // on cancellation, and the failure itself.
        assertEquals(java.util.Arrays.asList(null, failure, cancelled, null, image, null, 7L, null, failure), replies);
    }

    @Test
    public void cleansUpWhenTheFutureEnds() {
        ImageWriter writer = new ImageWriter();
        ImageReaderProxy reader = new ImageReaderProxy();
        int[] runs = {0};
        settle(new CallbackDispatcher(2, writer), null, null);
        settle(new CallbackDispatcher(3, reader), null, null);
        // Successful completion leaves the writer and the reader open; they are closed only on
        // failure, as the next two settles show.
        assertTrue(!writer.closed && !reader.closed);
        settle(new CallbackDispatcher(2, writer), null, new RuntimeException());
        settle(new CallbackDispatcher(3, reader), null, new RuntimeException());
        assertTrue(writer.closed && reader.closed);
        settle(new CallbackDispatcher(5, (tasks.Action) () -> runs[0]++), null, new RuntimeException());
        settle(new CallbackDispatcher(5, (tasks.Action) () -> runs[0]++), null, null);
        // Only the failed future runs the action, so the counter goes from 0 to 1 and the
        // successful one adds nothing.
        assertEquals(1, runs[0]);
    }

    @Test
    public void acquiresEncoderInputBuffers() {
        EncoderImpl encoder = new EncoderImpl(Runnable::run);
        // The encoder takes buffers from this iterator in order, so the first acquire gets 4 and
        // the next gets 5.
        encoder.bufferSource = List.<Object>of(4, 5).iterator();
        InputBufferImpl request = new InputBufferImpl();
        settle(new CallbackDispatcher(19, encoder), request, null);
        assertEquals(4, request.buffer);
        assertTrue(request.active);
        // A successful acquire gives the request buffer 4, marks it active, and counts exactly one
        // acquisition.
        assertEquals(1, request.acquired);
        MediaCodec.CodecException codecError = ReflectionHelpers.callConstructor(MediaCodec.CodecException.class,
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(String.class, "codec died"));
        // Failing the request's termination future with a CodecException records error type 1 on
        // the encoder, along with that same exception.
        request.terminationFuture.completeExceptionally(codecError);
        assertEquals(1, encoder.errorType);
        assertSame(codecError, encoder.error);

        InputBufferImpl closed = new InputBufferImpl();
        closed.closed.set(true);
        // onSuccess is called directly here rather than through settle, so the
        // IllegalStateException for a closed request propagates to assertThrows.
        assertThrows(IllegalStateException.class, () -> new CallbackDispatcher(19, encoder).onSuccess(closed));
        // The next source value, 5, is still taken and stored on the closed request, but the
        // request is not made active.
        assertEquals(5, closed.buffer);
        assertTrue(!closed.active);

        RuntimeException failure = new RuntimeException("queue gone");
        settle(new CallbackDispatcher(19, encoder), null, failure);
        // An acquire failure that is not a codec error is recorded as error type 0, with this
        // fixed message and the original exception.
        assertEquals(0, encoder.errorType);
        assertEquals("Unable to acquire InputBuffer.", encoder.errorMessage);
        assertSame(failure, encoder.error);
    }

    /**
     * Returns the text naming the use cases a feature type still needs, or null when
     * createUnsupportedError finds the given use cases already enough.
     */
    private static String missing(FeatureType type, UseCase... useCases) {
        UnsupportedResult result = CallbackDispatcher.createUnsupportedError(new FeatureInfo(type, "x", Set.of()), List.of(useCases));
        return result == null ? null : result.required;
    }

    @Test
    public void namesTheMissingUseCases() {
        // An anonymous UseCase with type VIDEO_CAPTURE, built directly from the base class.
        UseCase video = new UseCase(UseCaseType.VIDEO_CAPTURE) {
        };
        assertEquals("PREVIEW or VIDEO_CAPTURE", missing(FeatureType.DYNAMIC_RANGE, new ImageCapture()));
        assertNull(missing(FeatureType.DYNAMIC_RANGE, new Preview()));
        // With no use cases at all, an FPS range can be met by any one of three use cases, joined
        // with "or".
        assertEquals("PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS", missing(FeatureType.FPS_RANGE));
        assertNull(missing(FeatureType.FPS_RANGE, new ImageCapture(), new ImageAnalysis()));
        assertEquals("IMAGE_CAPTURE", missing(FeatureType.IMAGE_FORMAT, video));
        assertNull(missing(FeatureType.IMAGE_FORMAT, new ImageCapture()));
        assertEquals("VIDEO_CAPTURE", missing(FeatureType.RECORDING_QUALITY, new Preview()));
        assertNull(missing(FeatureType.RECORDING_QUALITY, video));
    }

    @Test
    public void resolvesFeaturesByPriority() {
        // Dynamic proxy that answers getCameraId with "0"; every other method on it returns null.
        CameraInfoInternal info = (CameraInfoInternal) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CameraInfoInternal.class},
                (p, m, a) -> m.getName().equals("getCameraId") ? "0" : null);
        // The camera proxy returns the info proxy from getCameraInfoInternal and null from every
        // other method.
        CameraInternal camera = (CameraInternal) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CameraInternal.class},
                (p, m, a) -> m.getName().equals("getCameraInfoInternal") ? info : null);
        CameraRepository repository = new CameraRepository();
        repository.cameras.put("0", camera);
        // Installs a repository that maps id "0" to the proxy camera in the static dependencies,
        // which tearDown clears again.
        CameraUtils.useCaseDeps = new b0.z_2(null);
        CameraUtils.useCaseDeps.g = repository;
        FeatureInfo hdr10 = new FeatureInfo(FeatureType.DYNAMIC_RANGE, "HDR10", Set.of("0"));
        FeatureInfo hlg = new FeatureInfo(FeatureType.DYNAMIC_RANGE, "HLG", Set.of("0"));
        FeatureInfo fps60 = new FeatureInfo(FeatureType.FPS_RANGE, "60", Set.of("1"));
        FeatureInfo jpegR = new FeatureInfo(FeatureType.IMAGE_FORMAT, "JPEG_R", Set.of("0"));
        CallbackDispatcher resolver = new CallbackDispatcher(4, info);
        // A session with Preview and ImageCapture use cases and a fixed 30–30 frame-rate range.
        b0.r1_2 session = new b0.r1_2(List.of(), List.of("Preview", "ImageCapture"), new Range<>(30, 30));
        session.requiredFeatures = Set.of(jpegR);

        // HDR10 and HLG share a type and 60 fps is unsupported here, so HDR10 joins the required JPEG_R.
        ResolvedOutcome resolved = (ResolvedOutcome) resolver.resolveByPriority(session, new ArrayList<>(List.of(hdr10, hlg, fps60)), 0, List.of());
        assertEquals(Set.of(jpegR, hdr10), resolved.combination.features);

        session.requiredFeatures = Set.of(fps60);
        // The required 60 fps feature lists only camera "1", and the camera here is "0", so no
        // combination can be formed.
        assertSame(UnresolvedOutcome.INSTANCE, resolver.resolveByPriority(session, new ArrayList<>(List.of(hdr10)), 0, List.of()));
        session.requiredFeatures = Set.of(hdr10, hlg);
        // Two required features of the same dynamic-range type cannot be combined, even with
        // nothing optional to add.
        assertSame(UnresolvedOutcome.INSTANCE, resolver.resolveByPriority(session, new ArrayList<>(), 0, List.of()));
        b0.r1_2 crowded = new b0.r1_2(List.of(), List.of("Preview", "ImageCapture", "VideoCapture", "ImageAnalysis"), null);
        // With four use cases bound, even a single HDR10 request is left unresolved.
        assertSame(UnresolvedOutcome.INSTANCE, resolver.resolveByPriority(crowded, new ArrayList<>(List.of(hdr10)), 0, List.of()));
    }

    @Test
    public void cachesTheStoreState() {
        CallbackDispatcher cache = new CallbackDispatcher(9);
        // Before any update, the cache reports the shared default state.
        assertSame(DefaultState.INSTANCE, cache.currentState());
        cache.updateState(new VersionedState("a", 1, 3));
        cache.updateState(new VersionedState("b", 2, 3));
        assertEquals("a", ((VersionedState) cache.currentState()).value);
        cache.updateState(new VersionedState("c", 3, 4));
        assertEquals("c", ((VersionedState) cache.currentState()).value);
        FailedState failed = new FailedState(new IllegalStateException("scope ended"));
        cache.updateState(failed);
        cache.updateState(new VersionedState("d", 4, 5));
        // Once a failed state is cached, later versioned updates do not replace it.
        assertSame(failed, cache.currentState());

        CallbackDispatcher active = new CallbackDispatcher(9);
        active.updateState(new ActiveState(1));
        // A second active state after the first is rejected with an exception whose message starts
        // as shown.
        IllegalStateException bug = assertThrows(IllegalStateException.class, () -> active.updateState(new ActiveState(2)));
        assertTrue(bug.getMessage().startsWith("This is a bug in DataStore."));
    }

    @Test
    public void callsThePlayServicesService() {
        List<Object> seen = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel answer, int flags) {
                // Checks the interface token, then reads the arguments in the order the proxy
                // writes them: an int, a string, a callback binder, and another string.
                data.enforceInterface(RemoteProxy.DESCRIPTOR);
                seen.add(code);
                seen.add(data.readInt());
                seen.add(data.readString());
                IBinder callback = data.readStrongBinder();
                seen.add(data.readString());
                Parcel status = Parcel.obtain();
                status.writeInt(0);
                status.writeString("done");
                try {
                    // Calls back synchronously with status 0 and "done", so the response listener
                    // has run before accept returns.
                    callback.transact(1, status, null, 0);
                } catch (android.os.RemoteException e) {
                    throw new AssertionError(e);
                }
                status.recycle();
                answer.writeNoException();
                return true;
            }
        };
        CallbackDispatcher call = new CallbackDispatcher(null, new ServiceDescriptor("lastLocation"), 7);
        call.accept(new RemoteStub(new RemoteProxy(service)), (listener.ResponseListener) (code, message) -> {
            seen.add(code);
            seen.add(message);
        });
        // Traced: transaction code 63, the int 1, the descriptor name, a null second string, then
        // the listener's 0 and "done".
        assertEquals(java.util.Arrays.asList(63, 1, "lastLocation", null, 0, "done"), seen);
    }

    @Test
    public void passesEncodedFramesToTheSink() {
        List<Object> frames = new ArrayList<>();
        Emitter muxer = new CallbackDispatcher(11, (sink.FrameSink) frames::add);
        assertEquals(0, muxer.selectTrack(MediaFormat.createVideoFormat("video/avc", 640, 480)));
        muxer.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Offset 2, size 3, time 1000 µs, and the key-frame flag, so only bytes 2 to 4 of the
        // buffer count.
        info.set(2, 3, 1_000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
        muxer.onOutputBuffer(0, ByteBuffer.wrap("xxabcyy".getBytes(StandardCharsets.US_ASCII)), info);
        muxer.release();
        FrameFactory.Frame frame = (FrameFactory.Frame) frames.get(0);
        // From "xxabcyy", the range starting at offset 2 with length 3 is "abc", which is what the
        // sink must receive.
        assertArrayEquals("abc".getBytes(StandardCharsets.US_ASCII), frame.data);
        assertEquals(1_000, frame.timeUs);
        assertEquals(MediaCodec.BUFFER_FLAG_KEY_FRAME, frame.flags);
    }

    @Test
    public void setsTheMouseCursor() {
        FlutterView view = new FlutterView(RuntimeEnvironment.getApplication());
        CallbackDispatcher cursor = new CallbackDispatcher(12, new CursorResolver(view));
        int[] types = new int[3];
        String[] names = {"click", "resizeDownLeft", "unknownCursor"};
        for (int i = 0; i < names.length; i++) {
            cursor.setPointerIcon(names[i]);
            // getType is not public on PointerIcon, so it is called reflectively.
            types[i] = ReflectionHelpers.callInstanceMethod(view.getPointerIcon(), "getType");
        }
        // An unknown cursor name falls back to type 1000, PointerIcon.TYPE_ARROW.
        assertArrayEquals(new int[] {1002, 1016, 1000}, types);
    }

    @Test
    public void looksUpLocalizedStrings() {
        Context framework = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                // Reporting the package "android" makes the identifier lookup resolve against
                // framework resources, which hold strings such as cancel.
                return "android";
            }
        };
        CallbackDispatcher strings = new CallbackDispatcher(13, new LocalizationPlugin(framework));
        assertEquals("Cancel", strings.getLocalizedString("cancel", null));
        // A "fr_FR" locale gives the French string, while a null locale uses the default one.
        assertEquals("Annuler", strings.getLocalizedString("cancel", "fr_FR"));
        assertNull(strings.getLocalizedString("no_such_string", null));
    }

    @Test
    public void measuresFreeSpaceForRecording() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Registers 100 total blocks, 50 free and 10 available for the cache directory; the result
        // uses the available count, 10 × BLOCK_SIZE.
        ShadowStatFs.registerStats(dir, 100, 50, 10);
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, new CallbackDispatcher(new FileOutputTarget(new File(dir, "clip.mp4"))).getAvailableBytes());
        // A bare relative file name with no registered directory yields Long.MAX_VALUE instead of
        // a measured size.
        assertEquals(Long.MAX_VALUE, new CallbackDispatcher(new FileOutputTarget(new File("clip.mp4"))).getAvailableBytes());
    }

    @Test
    public void unlocksTheFlashModeOnce() {
        ImageCapture capture = new ImageCapture();
        CallbackDispatcher unlock = new CallbackDispatcher(14, capture);
        capture.mFlashMode = 1;
        capture.mLockedFlashMode.set(1);
        unlock.unlockMode();
        // The locked mode equals the current flash mode (1 and 1), so unlocking applies nothing.
        assertEquals(0, capture.applied);
        capture.mLockedFlashMode.set(2);
        unlock.unlockMode();
        unlock.unlockMode();
        // With a different locked mode, the first unlock applies once and clears the lock, so the
        // second unlock finds null and applies nothing.
        assertEquals(1, capture.applied);
        assertNull(capture.mLockedFlashMode.get());
    }
}
