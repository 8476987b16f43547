package app.audio;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import app.camera.util.*;

import java.util.ArrayList;
import java.util.UUID;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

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
        for (UUID type : new UUID[] {AudioEffect.EFFECT_TYPE_AGC, AudioEffect.EFFECT_TYPE_NS}) {
            ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(), "", "", ""));
        }
        g5.d_2 config = new g5.d_2(null, 44100, 1, null);
        config.g = true; // auto gain
        config.h = true; // echo canceller, not on this device
        AudioEffectPool pool = new AudioEffectPool(7);
        pool.applyAudioEffects(config);
        assertTrue(((AutomaticGainControl) pool.buffer).getEnabled());
        assertNull(pool.lock);
        assertFalse(((NoiseSuppressor) pool.roundController).getEnabled());
        assertTrue(ShadowLog.getLogsForTag("d").stream().anyMatch(l -> l.msg.equals("Echo canceler effect is not available.")));
    }

    @Test
    public void fallbackEncoderConfigScalesBitrate() {
        AudioEffectPool pool = new AudioEffectPool("audio/mp4a-latm", 2, new y0.a_2(), new b1.m_2(1, 44100, 22050, 1, 2));
        MediaFormat format = (MediaFormat) pool.get();
        // 156000 x 1/2 channels x 22050/48000 Hz
        assertEquals(35831, format.getInteger(MediaFormat.KEY_BIT_RATE));
        assertEquals(22050, format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        assertTrue(ShadowLog.getLogsForTag("AudioEncCfgDefaultRslvr").stream().anyMatch(l -> l.msg.equals("Using fallback AUDIO bitrate")));
    }

    @Test
    public void resolverLaunchesCoroutineAndReturnsJob() {
        l2_2 camera = new l2_2(null, null, null, null, null, null);
        m7.d_2 scope = new m7.d_2(Dispatchers.getUnconfined());
        l1.i_2 completer = new l1.i_2();
        Job job = (Job) new AudioEffectPool(scope, camera, 21, (c, v) -> c == camera ? v * 2 : null).u(completer);
        assertTrue(job.isCompleted());
        assertEquals(42, completer.value);
        l1.i_2 failed = new l1.i_2();
        new AudioEffectPool(scope, camera, 0, (c, v) -> { throw new IllegalStateException("closed"); }).u(failed);
        assertEquals("closed", failed.error.getMessage());
    }

    @Test
    public void graphProvidesEachIndex() {
        k3_2 props = new k3_2();
        m.k_2 useCases = new m.k_2();
        q.h_2 ctx = new q.h_2(null, useCases, null, null);
        List<Object> quirks = new ArrayList<>(List.of(new UseTorchAsFlashQuirk(), new TextureViewIsClosedQuirk()));
        q.c_2 comp = new q.c_2();
        comp.k = () -> props;
        comp.y = () -> useCases;
        comp.j = () -> new o.a_2(new h0.e2_2(quirks));
        comp.r_3 = comp.q_3 = comp.u = comp.m = comp.e = comp.f = () -> null;
        comp.E = s.d_2::new;
        comp.c = z.b_2::new;
        comp.parameters = new p.l_2();
        q.d_2 mod = new q.d_2();
        mod.a = new q.f_2(new m.z_2(), "tail");
        mod.b = () -> ctx;
        mod.c = mod.d = mod.e = mod.h = mod.j = mod.k = () -> null;
        mod.l = o2_2::new;
        mod.i = m.h0_2::new;
        r.m_2 first = new r.m_2(), second = new r.m_2();
        mod.f = () -> first;
        mod.g = () -> second;
        b0.f0_2 selector = new b0.f0_2();
        q.a_2 graph = new q.a_2(selector, new u.z_2());
        java.util.function.IntFunction<Object> get = i -> new AudioEffectPool(graph, comp, mod, i).get();

        assertSame(ctx, ((l2_2) get.apply(0)).context());
        assertSame(useCases, ((q.h_2) get.apply(1)).useCases());
        assertNull(get.apply(2));
        assertSame(mod.k, ((z0_2) get.apply(3)).provider());
        assertSame(selector, ((y2) get.apply(4)).selector());
        assertSame(first, get.apply(5));
        assertTrue(((p0) get.apply(6)).flash() instanceof p.p_2);
        assertSame(comp.parameters, ((m.s_2) get.apply(7)).parameters());
        assertSame(ctx, ((d3_2) get.apply(8)).context());
        assertSame(mod.f, ((p.d_2) get.apply(9)).provider());
        assertTrue(((j3_2) get.apply(10)).surfaceControl() instanceof p.g_2);
        assertEquals("tail", get.apply(11));
        quirks.clear();
        assertSame(p.a_2.i, ((p0) get.apply(6)).flash());
        assertSame(p.a_2.e, ((j3_2) get.apply(10)).surfaceControl());
        p.d_2.f = true;
        assertSame(second, get.apply(5));
        p.d_2.f = false;
        assertEquals("12", assertThrows(AssertionError.class, () -> get.apply(12)).getMessage());
    }

    @Test
    public void boundedRingEvictsAndClosesOldest() throws Exception {
        AudioEffectPool ring = new AudioEffectPool(2, new h8.i_2());
        Image a = new Image(), b = new Image(), c = new Image();
        assertTrue(ring.isEmpty2());
        ring.offerBounded(a);
        ring.offerBounded(b);
        ring.offerBounded(c);
        assertTrue(a.closed);
        assertSame(b, ring.takeLast());
        assertSame(c, ring.takeLast());
        assertTrue(ring.isEmpty2());
        assertThrows(NoSuchElementException.class, ring::takeLast);
    }

    private static final class Image implements b0.o1_2 {
        boolean closed;

        @Override
        public Plane[] d() {
            return new Plane[0];
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
