/*
 * Exercises ComponentHolder roles one test at a time, each called the way its library calls it.
 * The roles covered are themed resource loading from a TypedArray, MP4 metadata collection,
 * window-layout fan-out to listeners, camera zoom by crop region and session-config checks,
 * recorder encoder callbacks, surface-request and scheduled-future completion, a mapped
 * preferences flow, and toString output with pause and resume propagation to fragments. The
 * constructor's arguments pick the role. Several tests read or replace the public source, holder
 * and slot fields to check or steer the state a call works on. No test shares state with another.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.res.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.os.Looper;
import android.util.*;

import androidx.camera.camera2.pipe.integration.compat.quirk.CameraQuirks;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.HandlerScheduledFuture;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.OutputConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Metadata;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.container.Mp4LocationData;
import androidx.media3.container.Mp4OrientationData;
import androidx.media3.container.Mp4TimestampData;
import androidx.window.layout.WindowLayoutInfo;

import java.io.InputStream;
import java.util.*;
import java.util.concurrent.*;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The roles of ComponentHolder that libraries call, each called as its library does. */
@RunWith(RobolectricTestRunner.class)
public class ComponentRolesTest {
    @Test
    public void themedResources() {
        Context app = RuntimeEnvironment.getApplication();
        // A drawable XML, a resource made the app's font file below, and a color.
        TypedArray ta = app.getTheme().obtainStyledAttributes(new int[]{android.R.attr.listDivider,
            android.R.attr.selectableItemBackground, android.R.attr.colorAccent});
        // Resolves the id that the two overrides below key on.
        int font = ta.getResourceId(1, 0);
        Resources real = app.getResources();
        Resources res = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override public void getValue(int id, TypedValue value, boolean resolve) {
                super.getValue(id, value, resolve);
                // Only the path string is rewritten; a path not ending in .xml makes
                // ResourcesCompat load the resource as a font file rather than parse font-family
                // XML.
                value.string = id == font ? "res/font/clock.ttf" : value.string;
            }

            @Override public InputStream openRawResource(int id) {
                // The font bytes come from a test resource on the classpath.
                return id == font ? getClass().getResourceAsStream("/fonts/AndroidClock.ttf") : super.openRawResource(id);
            }
        };
        // Wraps the application so getResources returns the patched Resources while every other
        // call goes to the application.
        ComponentHolder themed = new ComponentHolder(new ContextWrapper(app) {
            @Override public Resources getResources() {
                return res;
            }
        }, ta);
        List<Object> heard = new ArrayList<>();
        ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) {
                heard.add(typeface);
            }

            public void onFontRetrievalFailed() {
                heard.add("failed");
            }
        };
        assertNotNull(themed.loadThemedDrawable(0));
        // The color at index 2 is no font, so loading it throws.
        assertThrows(Resources.NotFoundException.class, () -> themed.loadFontResource(2, 0, callback));
        Typeface typeface = themed.loadFontResource(1, 0, callback);
        assertSame(typeface, themed.loadFontResource(1, 0, callback)); // from the cache
        assertNull(themed.loadFontResource(0, 0, callback)); // a drawable XML has no font-family tag
        // Font callbacks are posted to the main looper, so heard stays empty until it is drained;
        // one failure and two successes are expected, in the order shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed", typeface, typeface), heard);
        // After the array is recycled, using it throws.
        themed.recycleTypedArray();
        assertThrows(RuntimeException.class, ta::length);
    }

    @Test
    public void mp4Metadata() {
        // Current Unix seconds plus the fixed offset the holder's timestamps are expected to
        // carry. The check below allows one second between the two clock reads.
        long now = System.currentTimeMillis() / 1000 + 2082844800L;
        // With 17 the holder is expected to start with orientation 0 in source and a creation time
        // of now, equal to the modification time, in slot.
        ComponentHolder meta = new ComponentHolder(17);
        assertEquals(new Mp4OrientationData(0), meta.source);
        assertTrue(Math.abs(((Mp4TimestampData) meta.slot).creationTimestampSeconds() - now) <= 1 && ((Mp4TimestampData) meta.slot).modificationTimestampSeconds() == ((Mp4TimestampData) meta.slot).creationTimestampSeconds());
        // The entries cover each accepted type, with one mdta entry given twice.
        for (Metadata.Entry e : List.of(new Mp4OrientationData(90), new Mp4TimestampData(5, 6), new MdtaMetadataEntry("k", "v"), new MdtaMetadataEntry("k", "v"), new Mp4LocationData(1, 2))) {
            meta.setMetadata(e);
        }
        // Later orientation and timestamp entries replace the defaults, the two equal mdta entries
        // collapse into a one-element set in holder, and the location entry is accepted but shows
        // in none of these three fields.
        assertEquals(List.of(new Mp4OrientationData(90), Set.of(new MdtaMetadataEntry("k", "v")), new Mp4TimestampData(5, 6)), List.of(meta.source, meta.holder, meta.slot));
        // An entry of any other type is rejected.
        assertThrows(IllegalArgumentException.class, () -> meta.setMetadata(new Metadata.Entry() { }));
    }

    @Test
    public void windowLayout() {
        d3.l_2 backend = new d3.l_2();
        Activity a = new Activity();
        List<String> seen = new ArrayList<>();
        // Two entries for the same activity and one for another activity, which must hear nothing.
        backend.b.add(new d3.k_2(a, info -> seen.add("1" + info.getDisplayFeatures())));
        backend.b.add(new d3.k_2(new Activity(), info -> seen.add("other")));
        backend.b.add(new d3.k_2(a, info -> seen.add("2" + info.getDisplayFeatures())));
        ComponentHolder window = new ComponentHolder(new a1.d_2(backend));
        // The second update repeats the first, and the expected output has no call for it, so an
        // unchanged layout is not passed on again.
        for (List<Object> features : List.of(List.<Object>of("fold"), List.<Object>of("fold"), List.of())) {
            window.updateActivityWindowInfo(a, new WindowLayoutInfo(features));
        }
        // Both listeners for the activity hear each change, in registration order.
        assertEquals(List.of("1[fold]", "2[fold]", "1[]", "2[]"), seen);
        assertEquals(new WindowLayoutInfo(List.of()), backend.b.get(2).c);
    }

    /**
     * Shadow characteristics with a 4000×3000 active array and, when given, a maximum digital
     * zoom; a null maxZoom leaves that key unset.
     */
    private static v.s0_2 camera(Float maxZoom) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        if (maxZoom != null) {
            shadowOf(cc).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxZoom);
        }
        return new v.s0_2(cc, "0");
    }

    @Test
    public void cropZoomAndSessionConfig() {
        ComponentHolder zoom = new ComponentHolder(new r.l_2(camera(8f)));
        app.camera.util.UseCaseCameraRequestControl control = new app.camera.util.UseCaseCameraRequestControl();
        // Without the max-zoom key the maximum falls back to 1, and the minimum is 1.
        assertEquals(List.of(8f, 1f, 1f), List.of(zoom.getMaxZoomRatio(), zoom.getMinZoomRatio(), new ComponentHolder(new r.l_2(camera(null))).getMaxZoomRatio()));
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getCropSensorRegion());
        // Zoom 2 on 4000×3000 keeps the centred half on each axis: x from 1000 to 3000 (width
        // 2000) and y from 750 to 2250 (height 1500).
        Rect crop = new Rect(1000, 750, 3000, 2250);
        // The returned deferred is already completed and holds the capture-request parameters,
        // here only the crop region.
        assertEquals(Map.of(CaptureRequest.SCALER_CROP_REGION, crop), zoom.applyAsync(2f, control).getCompleted());
        assertEquals(crop, zoom.getCropSensorRegion());
        // Reset yields no request parameters.
        assertEquals(Map.of(), zoom.resetAsync(control).getCompleted());

        ComponentHolder check = new ComponentHolder(camera(8f), null, new CameraQuirks(new Quirks(new ArrayList<>())), -1);
        // The three checks differ in one thing each: sizes within the 4000×3000 array pass, an
        // 8000×6000 size fails, and four copies of a small size fail too.
        assertTrue(check.l(new SessionConfig(List.of(new Size(1920, 1080), new Size(640, 480)))));
        assertFalse(check.l(new SessionConfig(List.of(new Size(8000, 6000)))));
        assertFalse(check.l(new SessionConfig(Collections.nCopies(4, new Size(640, 480)))));
    }

    @Test
    public void recorderVideoData() throws Exception {
        androidx.camera.video.Recorder rec = new androidx.camera.video.Recorder();
        rec.videoEncoder = new androidx.camera.video.internal.encoder.EncoderImpl(Runnable::run);
        androidx.camera.video.Recorder.RecordingRecord out = new androidx.camera.video.Recorder.RecordingRecord();
        CallbackToFutureAdapter.Completer stopped = new CallbackToFutureAdapter.Completer();
        // Built with the stop completer, the recording record and the recorder; later steps
        // replace source with a new completer and slot with another recorder.
        ComponentHolder cb = new ComponentHolder(stopped, out, rec, -1);
        EncodedData delta = new EncodedData(false);
        EncodedData key = new EncodedData(true);
        EncodedData next = new EncodedData(false);
        cb.onEncodedData(delta); // no muxer yet: dropped, and a keyframe is asked for
        assertTrue(delta.closed && rec.videoEncoder.keyFrameRequests == 1);
        // The keyframe starts the stream, so it and the delta frame after it are both written, and
        // both are closed.
        cb.onEncodedData(key);
        cb.onEncodedData(next);
        assertEquals(List.of(key, next), rec.mMuxer);
        assertTrue(key.closed && next.closed && out.samplesWritten == 2);
        // The output config is expected to be stored on the recorder, and encode stop completes
        // the stop completer.
        cb.onOutputConfigUpdate(new OutputConfig());
        cb.onEncodeStop();
        assertTrue(rec.mVideoOutputConfig != null && stopped.done);
        EncodeException error = new EncodeException("codec");
        // A fresh completer, so the error lands on one that stop has not already completed.
        cb.source = new CallbackToFutureAdapter.Completer();
        cb.onEncodeError(error);
        assertSame(error, ((CallbackToFutureAdapter.Completer) cb.source).error);
        // Audio on and none yet: the keyframe waits, and a newer one replaces it.
        androidx.camera.video.Recorder waiting = new androidx.camera.video.Recorder();
        waiting.audio = true;
        // Points the callbacks at a second recorder, one that has audio on.
        cb.slot = waiting;
        cb.onEncodedData(delta = new EncodedData(true));
        cb.onEncodedData(key = new EncodedData(true));
        // The first pending keyframe is closed when the second replaces it, and nothing reaches a
        // muxer.
        assertTrue(delta.closed && waiting.mPendingFirstVideoData == key && waiting.mMuxer == null);
    }

    @Test
    public void surfaceRequestAndScheduledFuture() {
        p4.b_2 surface = new p4.b_2();
        // The surface future is completed first, so the success callback can pass its value on at
        // once.
        surface.complete("surface");
        CallbackToFutureAdapter.Completer[] completers = {new CallbackToFutureAdapter.Completer(), new CallbackToFutureAdapter.Completer(), new CallbackToFutureAdapter.Completer()}; // ok, cancelled, failed
        new ComponentHolder(surface, completers[0], "Preview", -1).onSuccess(null);
        // A cancellation becomes a RequestCancelledException whose message names the use case
        // given as third argument.
        new ComponentHolder(surface, completers[1], "Preview", -1).onFailure(new CancellationException());
        // Any other failure completes the completer with a null value rather than an error.
        new ComponentHolder(surface, completers[2], "Preview", -1).onFailure(new IllegalStateException());
        assertEquals("surface", completers[0].value);
        assertTrue(completers[1].error instanceof SurfaceRequest.RequestCancelledException && completers[1].error.getMessage().equals("Preview cancelled."));
        assertTrue(completers[2].done && completers[2].value == null);

        Callable<String> task = () -> "ran";
        HandlerScheduledFuture future = new HandlerScheduledFuture();
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        // The returned tag is a fixed prefix plus the task's toString, and the completer is stored
        // in the future.
        assertEquals("HandlerScheduledFuture-" + task, new ComponentHolder(null, task, future, -1).attachCompleter(completer));
        assertSame(completer, future.mCompleter.get());
        completer.cancellationFuture.complete(null); // the future is cancelled
        // Once cancellation is signalled, the future must be cancelled and must clear its
        // completer reference.
        assertTrue(future.cancelled && future.mCompleter.get() == null);
    }

    @Test
    public void flowMap() {
        // A hand-written flow emitting a snapshot with name "a" and then an empty snapshot.
        Flow<Object> snapshots = (down, cont) -> {
            down.emit(Map.of("name", "a"), cont);
            return down.emit(Map.of(), cont);
        };
        // Each snapshot is mapped to the value under the key, so the snapshot without it yields
        // null.
        ComponentHolder mapped = new ComponentHolder(snapshots, new Preferences.Key("name"), new h6.j1_2(), -1);
        Function2<Object, Object, Object> collect = (scope, cont) -> FlowKt.toList(mapped, new ArrayList<>(), (Continuation) cont);
        assertEquals(Arrays.asList("a", null), h7.c0_2.v(EmptyCoroutineContext.INSTANCE, collect));
    }

    @Test
    public void diagnostics() {
        ComponentHolder manager = new ComponentHolder(11);
        // The expected text is the class name, a hex identity, " in null" and two closing braces.
        assertTrue(manager.toString().matches("FragmentManager\\{[0-9a-f]+ in null}}"));
        ComponentHolder helper = new ComponentHolder("Size");
        a6.a_2 node = new a6.a_2(21);
        node.g = new int[]{1, 2};
        node.h = new a6.a_2(21);
        ((a6.a_2) node.h).g = "x";
        ((a6.a_2) helper.holder).h = node;
        // The expected text has the label, then the array's contents and the inner string, in
        // braces.
        assertEquals("Size{[1, 2], x}", helper.toString());
        Fragment fragment = new Fragment();
        ((h2.h_2) manager.holder).a.add(fragment);
        // A pause with false leaves the child untouched; with true it marks the fragment's child
        // manager paused, and the resume then marks it resumed as well.
        manager.propagatePause(false);
        assertNull(fragment.mChildFragmentManager.paused);
        manager.propagatePause(true);
        manager.propagateResume(true);
        assertTrue(fragment.mChildFragmentManager.paused && fragment.mChildFragmentManager.resumed);
    }
}
