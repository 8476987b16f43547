/*
 * Robolectric tests of audio focus handling and of DeferredTask in two forms. The focus test plays
 * the system's part by calling the listener registered with the shadow AudioManager, then checks
 * the events collected, the thread that delivers them and when the request is abandoned. The other
 * tests run DeferredTask to build recorder video capabilities from fake camera info and to reset
 * HTTP/2 streams on a fake connection.
 */
package app.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.Quality;
import androidx.camera.video.RecorderVideoCapabilities;
import androidx.camera.video.internal.workaround.QualityAddedEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityExploredEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityValidatedEncoderProfilesProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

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
        owner.h_3 = (Function1) events::add;
        AudioFocusController controller = new AudioFocusController(am, new Handler(Looper.getMainLooper()), owner);
        // requestFocus registers a request with the shadow; its listener is taken out next so the
        // test can feed it focus changes directly.
        assertTrue(controller.requestFocus());
        ShadowAudioManager.AudioFocusRequest request = shadowOf(am).getLastAudioFocusRequest();
        AudioManager.OnAudioFocusChangeListener system = request.audioFocusRequest.getOnAudioFocusChangeListener();

        // Transient losses (-2, -3) keep the request; 1 is a gain; other values are ignored.
        for (int change : new int[] {-2, -3, 1, 2}) {
            // -2, -3, 1 and 2 are AudioManager's transient loss, transient loss with ducking, gain
            // and transient gain; the last is expected to add no event.
            system.onAudioFocusChange(change);
        }
        assertEquals(List.of(FocusLossEvent.INSTANCE, FocusLossEvent.INSTANCE, FocusGainEvent.INSTANCE), events);
        assertNull(shadowOf(am).getLastAbandonedAudioFocusRequest());

        // Off the controller's looper: posted to it.
        Thread other = new Thread(() -> system.onAudioFocusChange(1));
        other.start();
        // join makes sure the call has run and posted before the checks; the gain only arrives
        // once the main looper is idled.
        other.join();
        assertEquals(3, events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FocusGainEvent.INSTANCE, events.get(3));

        // -1 abandons focus, then the loss callback; the listener is stale afterwards.
        system.onAudioFocusChange(-1);
        // -1 is AUDIOFOCUS_LOSS; the abandoned request must be the one registered earlier, and the
        // controller drops its listener reference.
        assertSame(request.audioFocusRequest, shadowOf(am).getLastAbandonedAudioFocusRequest());
        assertNull(controller.focusListener);
        assertEquals(FocusLossEvent.INSTANCE, events.get(4));
        // The old listener is still called here, yet the count stays at five.
        system.onAudioFocusChange(1);
        assertEquals(5, events.size());

        // A listener whose reference was never filled fails.
        assertThrows(UninitializedPropertyAccessException.class,
                () -> new AudioFocusListener(controller, new Ref.ObjectRef()).onAudioFocusChange(1));
    }

    /**
     * Fake camera info built from the three values the tests vary; its id is fixed at "0".
     */
    static CameraInfoInternal camera(EncoderProfilesProvider profiles, boolean highSpeed, Set<DynamicRange> ranges) {
        return new CameraInfoInternal() {
            public String getCameraId() { return "0"; }
            public EncoderProfilesProvider getEncoderProfilesProvider() { return profiles; }
            public boolean isHighSpeedSupported() { return highSpeed; }
            public Set<DynamicRange> getSupportedDynamicRanges() { return ranges; }
        };
    }

    static EncoderProfilesProvider chain(RecorderVideoCapabilities caps, int depth) { // the provider under depth wrappers of QualityValidatedEncoderProfilesProvider
        // Starts one layer in, under the outer validated provider; the cast in the loop throws if
        // a layer is neither of the two wrapper kinds.
        EncoderProfilesProvider p = ((QualityValidatedEncoderProfilesProvider) caps.a).inner;
        for (int i = 0; i < depth; i++) {
            p = p instanceof a1.b_2 w ? w.inner : ((QualityAddedEncoderProfilesProvider) p).inner;
        }
        return p;
    }

    @Test
    public void recorderVideoCapabilities() {
        f1.d0_2 finder = new f1.d0_2() {};
        EncoderProfilesProxy fhd = new EncoderProfilesProxy(30, 2, List.of(new EncoderProfilesProxy.AudioProfileProxy(48000, 2)), List.of(new EncoderProfilesProxy.VideoProfileProxy(1920, 1080)));
        EncoderProfilesProxy noVideo = new EncoderProfilesProxy(30, 2, List.of(), List.of());
        // 6 and 5 are the CamcorderProfile ids for 1080p and 720p, so noVideo, with no video
        // profile, is the HD entry the log below names; every other quality gets null.
        EncoderProfilesProvider own = q -> q == 6 ? fhd : q == 5 ? noVideo : null;
        Set<DynamicRange> hdr = Set.of(new DynamicRange(3, 10));

        // Quality 1: the validated profiles pass through quirks, the HDR wrap (range 3/10) and validation.
        RecorderVideoCapabilities caps = (RecorderVideoCapabilities) new DeferredTask(1, 1, camera(own, false, hdr), finder).invoke();
        assertEquals(1, caps.b);
        assertSame(hdr, caps.c);
        assertSame(fhd, caps.a.getAll(6));
        assertSame(own, chain(caps, 3));
        assertTrue(ShadowLog.getLogsForTag("CapabilitiesByQuality").stream().anyMatch(l -> l.msg.equals("EncoderProfiles of quality HD has no video validated profiles.")));

        // No valid profile: a fallback over FHD, HD and SD, with no HDR wrap.
        caps = (RecorderVideoCapabilities) new DeferredTask(0, 1, camera(q -> q == 5 ? noVideo : null, false, Set.of()), finder).invoke();
        // The explored provider sits two layers below the outer one, one fewer than own did above,
        // in line with the missing HDR wrap.
        assertEquals(List.of(Quality.FHD, Quality.HD, Quality.SD), ((QualityExploredEncoderProfilesProvider) chain(caps, 2)).qualities);
        assertTrue(ShadowLog.getLogsForTag("CapabilitiesByQuality").stream().anyMatch(l -> l.msg.equals("No supported EncoderProfiles")));

        // Quality 2 (high speed): the camera's own provider only when it supports high speed.
        assertSame(own, ((RecorderVideoCapabilities) new DeferredTask(2, 1, camera(own, true, hdr), finder).invoke()).a);
        caps = (RecorderVideoCapabilities) new DeferredTask(2, 1, camera(own, false, hdr), finder).invoke();
        // Without high-speed support the quality is kept but the profiles come from the empty
        // provider instead of own.
        assertTrue(caps.b == 2 && caps.a == EncoderProfilesProvider.EMPTY);
    }

    @Test
    public void http2StreamReset() {
        y7.p_2 connection = new y7.p_2();
        // The expected pair is stream id 3 and 8, the HTTP/2 wire code of CANCEL; the connection
        // stays open, so closeCode stays null.
        new DeferredTask(3, 2, connection, okhttp3.internal.http2.ErrorCode.CANCEL).invoke();
        assertArrayEquals(new int[] {3, 8}, connection.B.resets.get(0));
        assertNull(connection.closeCode);

        // The writer fails once the connection is closed: the connection closes with PROTOCOL_ERROR.
        connection.a(okhttp3.internal.http2.ErrorCode.NO_ERROR, okhttp3.internal.http2.ErrorCode.NO_ERROR, null);
        // After the close, resetting stream 5 is expected to fail in the writer; that failure
        // closes the connection with PROTOCOL_ERROR, keeps the IOException as cause and records no
        // second reset.
        new DeferredTask(5, 2, connection, okhttp3.internal.http2.ErrorCode.CANCEL).invoke();
        assertEquals(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, connection.closeCode);
        assertTrue(connection.cause instanceof IOException);
        assertEquals(1, connection.B.resets.size());
    }
}
