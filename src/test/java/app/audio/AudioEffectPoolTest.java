/*
 * Robolectric tests for AudioEffectPool, one per constructor form. Each builds a pool from its own
 * inputs and checks what comes out: enabled or missing audio effects with a log line, a scaled
 * fallback encoder format, a resolver job that fills a completer, the objects a graph gives for
 * several indices with and without quirks, and a two-slot ring that closes what it evicts.
 */
package app.audio;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.camera2.pipe.CameraBackend;
import androidx.camera.camera2.pipe.integration.compat.quirk.CameraQuirks;
import androidx.camera.camera2.pipe.integration.compat.workaround.InactiveSurfaceCloserImpl;
import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.video.AudioSpec;
import androidx.camera.video.internal.audio.AudioSettings;
import app.camera.util.*;

import java.util.ArrayList;
import java.util.UUID;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowLog;

/** AudioEffectPool's kinds: audio effects (0), fallback encoder config (1), resolver (3), camera-pipe graph (4), image ring (5). */
@RunWith(RobolectricTestRunner.class)
public class AudioEffectPoolTest {
    @Test
    public void appliesAvailableEffectsAndLogsMissingOne() {
        // Only the gain-control and noise-suppression types are registered with the shadow, so
        // those two effects can be created and the echo canceller cannot.
        for (UUID type : new UUID[] {AudioEffect.EFFECT_TYPE_AGC, AudioEffect.EFFECT_TYPE_NS}) {
            ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(), "", "", ""));
        }
        g5.AudioConfig config = new g5.AudioConfig(null, 44100, 1, null);
        config.autoGain = true; // auto gain
        config.echoCancellation = true; // echo canceller, not on this device
        AudioEffectPool pool = new AudioEffectPool(7);
        pool.applyAudioEffects(config);
        // The gain control is expected in buffer and enabled because autoGain is set, lock stays
        // null because no echo canceller exists, and the noise suppressor in roundController stays
        // disabled since only autoGain and echoCancellation are set.
        assertTrue(((AutomaticGainControl) pool.buffer).getEnabled());
        assertNull(pool.lock);
        assertFalse(((NoiseSuppressor) pool.roundController).getEnabled());
        assertTrue(ShadowLog.getLogsForTag("d").stream().anyMatch(l -> l.msg.equals("Echo canceler effect is not available.")));
    }

    @Test
    public void fallbackEncoderConfigScalesBitrate() {
        AudioEffectPool pool = new AudioEffectPool("audio/mp4a-latm", 2, new AudioSpec(), new AudioSettings(1, 44100, 22050, 1, 2));
        // 156000 x 1/2 is 78000, and 78000 x 22050 / 48000 is 35831.25, so the expected bitrate is
        // that value with its fraction dropped.
        MediaFormat format = (MediaFormat) pool.get();
        // 156000 x 1/2 channels x 22050/48000 Hz
        assertEquals(35831, format.getInteger(MediaFormat.KEY_BIT_RATE));
        assertEquals(22050, format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        assertTrue(ShadowLog.getLogsForTag("AudioEncCfgDefaultRslvr").stream().anyMatch(l -> l.msg.equals("Using fallback AUDIO bitrate")));
    }

    @Test
    public void resolverLaunchesCoroutineAndReturnsJob() {
        UseCaseCameraImpl camera = new UseCaseCameraImpl(null, null, null, null, null, null);
        // The Unconfined dispatcher runs the launched coroutine on this thread, which is why the
        // job can already be complete when attachCompleter returns.
        ContextScope scope = new ContextScope(Dispatchers.getUnconfined());
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        // The lambda doubles the value only for this same camera object, so 42 in the completer
        // shows that the pool passed both the camera and 21 through.
        Job job = (Job) new AudioEffectPool(scope, camera, 21, (c, v) -> c == camera ? v * 2 : null).attachCompleter(completer);
        assertTrue(job.isCompleted());
        assertEquals(42, completer.value);
    }

    @Test
    public void graphProvidesEachIndex() {
        // A mutable copy, since List.of cannot be cleared; the lambda on the next line wraps this
        // same list on each call, so clearing it later changes what every new pool sees.
        List<Object> quirks = new ArrayList<>(List.of(new UseTorchAsFlashQuirk(), new TextureViewIsClosedQuirk()));
        q.c_2 comp = new q.c_2();
        comp.j = () -> new CameraQuirks(new Quirks(quirks));
        comp.k = comp.r_3 = comp.q_3 = comp.u = comp.m = comp.e = () -> null;
        comp.E = s.d_2::new;
        comp.c = CameraBackend::new;
        q.d_2 mod = new q.d_2();
        mod.a = new q.f_2(null, null);
        mod.b = mod.d = mod.i = () -> null;
        r.m_2 first = new r.m_2(), second = new r.m_2();
        mod.f = () -> first;
        mod.g = () -> second;
        q.a_2 graph = new q.a_2(null, new u.z_2());
        // Each index gets a fresh pool over the same inputs, so results differ only with the
        // index, the shared list and the static flag.
        java.util.function.IntFunction<Object> get = i -> new AudioEffectPool(graph, comp, mod, i).get();

        assertNull(get.apply(2));
        assertSame(first, get.apply(5));
        assertTrue(((p0) get.apply(6)).flash() instanceof p.p_2);
        assertTrue(((j3_2) get.apply(10)).surfaceControl() instanceof InactiveSurfaceCloserImpl);
        quirks.clear();
        // With no quirks left, indices 6 and 10 are expected to give p.a_2.i and p.a_2.e instead
        // of the quirk-driven objects.
        assertSame(p.a_2.i, ((p0) get.apply(6)).flash());
        assertSame(p.a_2.e, ((j3_2) get.apply(10)).surfaceControl());
        p.d_2.f = true;
        assertSame(second, get.apply(5));
        // The static flag is cleared again because it outlives this pool and would change later
        // results for index 5.
        p.d_2.f = false;
        // An index with no provider is expected to fail with an AssertionError whose message is
        // the index itself.
        assertEquals("12", assertThrows(AssertionError.class, () -> get.apply(12)).getMessage());
    }

    @Test
    public void boundedRingEvictsAndClosesOldest() throws Exception {
        AudioEffectPool ring = new AudioEffectPool(2, new h8.i_2());
        Image a = new Image(), b = new Image(), c = new Image();
        assertTrue(ring.isEmpty());
        ring.offerBounded(a);
        ring.offerBounded(b);
        // With room for two, the third offer evicts the oldest image, a, and closes it; b and c
        // then come out in the order they went in, and an empty ring throws.
        ring.offerBounded(c);
        assertTrue(a.closed);
        assertSame(b, ring.takeLast());
        assertSame(c, ring.takeLast());
        assertTrue(ring.isEmpty());
        assertThrows(NoSuchElementException.class, ring::takeLast);
    }

    /**
     * A minimal image whose close only records the call, so eviction can be checked.
     */
    private static final class Image implements ImageProxy {
        boolean closed;

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[0];
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
