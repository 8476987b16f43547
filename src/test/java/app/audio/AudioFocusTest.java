package app.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.DynamicRange;
import h0.e1_2;
import h0.f1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;

/** Audio focus on Robolectric's AudioManager, the recorder's video capabilities and okhttp's stream reset (DeferredTask). */
@RunWith(RobolectricTestRunner.class)
public class AudioFocusTest {
    @Test
    public void focusChangesReachTheOwner() throws Exception {
        AudioManager am = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        List<Object> events = new ArrayList<>();
        b0.z_2 owner = new b0.z_2((j7.h_2) null);
        owner.h_3 = (y6.l_2) events::add;
        AudioFocusController controller = new AudioFocusController(am, new Handler(Looper.getMainLooper()), owner);
        assertTrue(controller.requestFocus());
        ShadowAudioManager.AudioFocusRequest request = shadowOf(am).getLastAudioFocusRequest();
        AudioManager.OnAudioFocusChangeListener system = request.audioFocusRequest.getOnAudioFocusChangeListener();

        // Transient losses (-2, -3) keep the request; 1 is a gain; other values are ignored.
        for (int change : new int[] {-2, -3, 1, 2}) {
            system.onAudioFocusChange(change);
        }
        assertEquals(List.of(FocusLossEvent.INSTANCE, FocusLossEvent.INSTANCE, FocusGainEvent.INSTANCE), events);
        assertNull(shadowOf(am).getLastAbandonedAudioFocusRequest());

        // Off the controller's looper: posted to it.
        Thread other = new Thread(() -> system.onAudioFocusChange(1));
        other.start();
        other.join();
        assertEquals(3, events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FocusGainEvent.INSTANCE, events.get(3));

        // -1 abandons focus, then the loss callback; the listener is stale afterwards.
        system.onAudioFocusChange(-1);
        assertSame(request.audioFocusRequest, shadowOf(am).getLastAbandonedAudioFocusRequest());
        assertNull(controller.focusListener);
        assertEquals(FocusLossEvent.INSTANCE, events.get(4));
        system.onAudioFocusChange(1);
        assertEquals(5, events.size());

        // A listener whose reference was never filled fails.
        assertThrows(UninitializedPropertyAccessException.class,
                () -> new AudioFocusListener(controller, new z6.q_2()).onAudioFocusChange(1));
    }

    static h0.c0_2 camera(e1_2 profiles, boolean highSpeed, Set<DynamicRange> ranges) {
        return new h0.c0_2() {
            public String i() { return "0"; }
            public e1_2 s() { return profiles; }
            public boolean T() { return highSpeed; }
            public Set<DynamicRange> a() { return ranges; }
        };
    }

    static e1_2 chain(y0.k_2 caps, int depth) { // the provider under depth wrappers of i1.c_2
        e1_2 p = ((i1.c_2) caps.a).inner;
        for (int i = 0; i < depth; i++) {
            p = p instanceof a1.b_2 w ? w.inner : ((i1.b_2) p).inner;
        }
        return p;
    }

    @Test
    public void recorderVideoCapabilities() {
        f1.d0_2 finder = new f1.d0_2() {};
        f1_2 fhd = new f1_2(30, 2, List.of(new h0.h_2(48000, 2)), List.of(new h0.j_2(1920, 1080)));
        f1_2 noVideo = new f1_2(30, 2, List.of(), List.of());
        e1_2 own = q -> q == 6 ? fhd : q == 5 ? noVideo : null;
        Set<DynamicRange> hdr = Set.of(new DynamicRange(3, 10));

        // Quality 1: the validated profiles pass through quirks, the HDR wrap (range 3/10) and validation.
        y0.k_2 caps = (y0.k_2) new DeferredTask(1, 1, camera(own, false, hdr), finder).a();
        assertEquals(1, caps.b);
        assertSame(hdr, caps.c);
        assertSame(fhd, caps.a.a(6));
        assertSame(own, chain(caps, 3));
        assertTrue(ShadowLog.getLogsForTag("CapabilitiesByQuality").stream().anyMatch(l -> l.msg.equals("EncoderProfiles of quality HD has no video validated profiles.")));

        // No valid profile: a fallback over FHD, HD and SD, with no HDR wrap.
        caps = (y0.k_2) new DeferredTask(0, 1, camera(q -> q == 5 ? noVideo : null, false, Set.of()), finder).a();
        assertEquals(List.of(y0.f_2.g, y0.f_2.f, y0.f_2.e), ((i1.a_2) chain(caps, 2)).qualities);
        assertTrue(ShadowLog.getLogsForTag("CapabilitiesByQuality").stream().anyMatch(l -> l.msg.equals("No supported EncoderProfiles")));

        // Quality 2 (high speed): the camera's own provider only when it supports high speed.
        assertSame(own, ((y0.k_2) new DeferredTask(2, 1, camera(own, true, hdr), finder).a()).a);
        caps = (y0.k_2) new DeferredTask(2, 1, camera(own, false, hdr), finder).a();
        assertTrue(caps.b == 2 && caps.a == e1_2.a);
    }

    @Test
    public void http2StreamReset() {
        y7.p_2 connection = new y7.p_2();
        new DeferredTask(3, 2, connection, okhttp3.internal.http2.ErrorCode.CANCEL).a();
        assertArrayEquals(new int[] {3, 8}, connection.B.resets.get(0));
        assertNull(connection.closeCode);

        // The writer fails once the connection is closed: the connection closes with PROTOCOL_ERROR.
        connection.a(okhttp3.internal.http2.ErrorCode.NO_ERROR, okhttp3.internal.http2.ErrorCode.NO_ERROR, null);
        new DeferredTask(5, 2, connection, okhttp3.internal.http2.ErrorCode.CANCEL).a();
        assertEquals(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, connection.closeCode);
        assertTrue(connection.cause instanceof IOException);
        assertEquals(1, connection.B.resets.size());
    }
}
