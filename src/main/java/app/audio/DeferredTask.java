package app.audio;

import android.media.AudioManager;

import androidx.core.util.Preconditions;

import b0.j0_2;

import f1.d0_2;

import h0.c0_2;
import h0.e1_2;
import h0.e2_2;
import h0.f1_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.camera.util.x_2;

import okhttp3.internal.http2.ErrorCode;

import y7.p_2;

/**
 * Kind 0 handles an audio-focus change. Kind 1 builds video capabilities for a camera. Any other
 * kind sends a stream reset on a connection.
 */
public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * The first argument is code and the second is kind.
     */
    public DeferredTask(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DeferredTask(AudioFocusController target, Ref.ObjectRef focusTarget, int code) {
        this.kind = 0;
        this.target = target;
        this.payload = focusTarget;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AudioFocusController controller = (AudioFocusController) this.target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef) this.payload;
                int focusChange = this.code;
                AudioManager.OnAudioFocusChangeListener focusListener = controller.focusListener;
                UnitAction lossCallback = controller.lossCallback;
                Object current = listenerRef.element;
                // The listener reference must be filled before any focus change arrives. A null
                // reference fails here.
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                Unit unit;
                // Callbacks from a listener the controller no longer holds are ignored.
                if (focusListener != (AudioManager.OnAudioFocusChangeListener) current) {
                    unit = Unit.INSTANCE;
                } else {
                    // -3, -2 and -1 are focus losses, 1 is a focus gain
                    if (focusChange != -3 && focusChange != -2) {
                        if (focusChange != -1) {
                            if (focusChange == 1) {
                                controller.gainCallback.invoke();
                            }
                        } else {
                            // Only a permanent loss (-1) abandons focus, and it does so before the
                            // loss callback runs. Transient losses (-2, -3) keep the request.
                            // Values other than -3, -2, -1 and 1 are ignored.
                            controller.abandonFocus();
                            lossCallback.invoke();
                        }
                    } else {
                        lossCallback.invoke();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                c0_2 camera = (c0_2) this.target;
                int code = this.code;
                d0_2 source = (d0_2) this.payload;
                camera.getClass();
                int quality;
                // Code 2 maps to quality 2. Every other code maps to quality 1.
                if (code == 2) {
                    quality = 2;
                } else {
                    quality = 1;
                }
                source.getClass();
                e1_2 profilesProvider = camera.s();
                profilesProvider.getClass();
                // For quality 2, the camera's own provider is kept only when T() is true.
                // Otherwise the empty provider e1_2.a is used.
                if (quality == 2) {
                    if (!camera.T()) {
                        profilesProvider = e1_2.a;
                    }
                } else {
                    LinkedHashMap capabilities = new LinkedHashMap<>();
                    TreeMap sizeToQuality = new TreeMap<>(new k0.e_2(false));
                    y0.f_2 defaultQuality = y0.f_2.e;
                    ArrayList qualities = new ArrayList<>(y0.f_2.m);
                    int size = qualities.size();
                    int index = 0;
                    while (index < size) {
                        Object item = qualities.get(index);
                        index++;
                        y0.f_2 candidate = (y0.f_2) item;
                        Preconditions.checkState(candidate instanceof y0.f_2, "Currently only support ConstantQuality");
                        f1_2 profiles = profilesProvider.a(candidate.a(quality));
                        // Qualities without encoder profiles are skipped silently.
                        if (profiles == null) {
                            continue;
                        }
                        x_2.d("CapabilitiesByQuality", "profiles = " + profiles);
                        a1.a_2 validated;
                        // Profiles with no video profile are rejected. Otherwise the first video
                        // profile and the first audio profile (null if none) are kept, and both
                        // lists are copied into unmodifiable lists.
                        if (profiles.c().isEmpty()) {
                            validated = null;
                        } else {
                            int profileD = profiles.d();
                            int profileA = profiles.a();
                            List audioProfiles = profiles.b();
                            List videoProfiles = profiles.c();
                            Preconditions.checkArgument(!videoProfiles.isEmpty(), "Should contain at least one VideoProfile.");
                            h0.j_2 video = (h0.j_2) videoProfiles.get(0);
                            h0.h_2 audio = !audioProfiles.isEmpty() ? (h0.h_2) audioProfiles.get(0) : null;
                            validated = new a1.a_2(profileD, profileA, Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                                    Collections.unmodifiableList(new ArrayList<>(videoProfiles)), audio, video);
                        }
                        if (validated == null) {
                            x_2.w("CapabilitiesByQuality",
                                    "EncoderProfiles of quality " + candidate + " has no video validated profiles.");
                        } else {
                            // Both maps record only qualities with a validated profile.
                            // sizeToQuality is keyed by the video profile's a() value and ordered
                            // by k0.e_2.
                            sizeToQuality.put(validated.f.a(), candidate);
                            capabilities.put(candidate, validated);
                        }
                    }
                    if (capabilities.isEmpty()) {
                        x_2.e("CapabilitiesByQuality", "No supported EncoderProfiles");
                    } else {
                        ArrayDeque deque = new ArrayDeque<>(capabilities.values());
                        a1.a_2 highest = (a1.a_2) deque.peekFirst();
                        a1.a_2 lowest = (a1.a_2) deque.peekLast();
                    }
                    // When no quality qualified, the provider is replaced by a fallback over the
                    // qualities g, f and e, in that order.
                    if (new ArrayList<>(capabilities.keySet()).isEmpty()) {
                        x_2.w("EncoderProfilesResolver",
                                "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                        List fallback = CollectionsKt.listOf(new y0.f_2[]{y0.f_2.g, y0.f_2.f, y0.f_2.e});
                        profilesProvider = new i1.a_2(camera, fallback, source);
                    }
                    e2_2 quirks = d1.a_2.a;
                    quirks.getClass();
                    i1.b_2 resolved = new i1.b_2(profilesProvider, quirks, camera, source);
                    a1.b_2 wrapped = new a1.b_2(resolved, quirks);
                    Set ranges = camera.a();
                    ranges.getClass();
                    // The extra wrapping with source is applied only when some range has a == 3
                    // and b == 10. The labeled break skips it when none match or the set is empty.
                    search: {
                        if (!ranges.isEmpty()) {
                            Iterator iterator = ranges.iterator();
                            j0_2 range;
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                                range = (j0_2) iterator.next();
                            } while (range.a != 3 || range.b != 10);
                            wrapped = new a1.b_2(wrapped, source);
                        }
                    }
                    profilesProvider = new i1.c_2(wrapped, camera, quirks);
                }
                // camera.a() must not return null here.
                return new y0.k_2(profilesProvider, quality, Objects.requireNonNull(camera.a()));
            }
            default: {
                p_2 connection = (p_2) this.target;
                int streamId = this.code;
                ErrorCode errorCode = (ErrorCode) this.payload;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // If sending the reset fails with IOException, the connection is closed with
                    // PROTOCOL_ERROR for both codes, and the exception is kept as the cause.
                    connection.B.l(streamId, errorCode);
                } catch (IOException e) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    connection.a(protocolError, protocolError, e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
