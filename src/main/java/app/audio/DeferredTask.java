/*
 * Wraps one deferred action whose kind picks the job invoke performs. Kind 0 delivers an audio
 * focus change to an AudioFocusController. Kind 1 builds RecorderVideoCapabilities for a camera.
 * Any other kind passes a stream id and an okhttp ErrorCode to a connection. The four-argument
 * constructor can build any kind, while the AudioFocusController constructor always builds kind 0,
 * which AudioFocusListener creates and runs on the controller's handler thread. Kind 1 returns the
 * capabilities object, and the other paths return Unit.
 */
package app.audio;

import android.media.AudioManager;

import androidx.camera.core.DynamicRange;
import androidx.core.util.Preconditions;

import f1.d0_2;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import androidx.camera.video.Quality;
import androidx.camera.video.RecorderVideoCapabilities;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.camera.video.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.internal.workaround.QualityAddedEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityExploredEncoderProfilesProvider;
import androidx.camera.video.internal.workaround.QualityValidatedEncoderProfilesProvider;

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

public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * General constructor: depending on kind, code is read as the capability code or the stream
     * id, and payload as the d0_2 source or the ErrorCode.
     */
    public DeferredTask(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Kind 0: focusTarget is the reference to the listener that received the change, and invoke
     * compares it with the controller's current listener.
     */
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
                // The reference is still unset if a change arrives before a listener was stored.
                // That raises Kotlin's uninitialized-property error for "listener", and the
                // following throw null is never reached.
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                Unit unit;
                // The identity comparison drops events from a listener that is no longer the
                // controller's current one, so a replaced request cannot fire the callbacks.
                if (focusListener != current) {
                    unit = Unit.INSTANCE;
                } else {
                    // The checks go from the two transient losses, to the permanent loss, to gain.
                    // For example, AUDIOFOCUS_LOSS_TRANSIENT reaches the outer else and only
                    // invokes lossCallback.
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                                controller.gainCallback.invoke();
                            }
                        } else {
                            // Only a permanent loss abandons focus, and it does so before the loss
                            // callback runs. Transient losses keep the request. Other values are
                            // ignored.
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
                CameraInfoInternal camera = (CameraInfoInternal) this.target;
                int code = this.code;
                d0_2 source = (d0_2) this.payload;
                camera.getClass();
                int quality;
                // Code 2 maps to quality 2, and every other code, including 0 and negatives, maps
                // to 1. Inside the loop below, quality is therefore always 1, since 2 takes the
                // other branch.
                if (code == 2) {
                    quality = 2;
                } else {
                    quality = 1;
                }
                source.getClass();
                EncoderProfilesProvider profilesProvider = camera.getEncoderProfilesProvider();
                // The provider is null-checked here, so a camera without one fails with
                // NullPointerException before any branch runs.
                profilesProvider.getClass();
                // For quality 2, the camera's own provider is kept only when isHighSpeedSupported() is true.
                // Otherwise the empty provider EncoderProfilesProvider.EMPTY is used.
                if (quality == 2) {
                    if (!camera.isHighSpeedSupported()) {
                        profilesProvider = EncoderProfilesProvider.EMPTY;
                    }
                } else {
                    LinkedHashMap capabilities = new LinkedHashMap<>();
                    TreeMap sizeToQuality = new TreeMap<>(new CompareSizesByArea(false));
                    // Candidates are tried in the order of Quality.QUALITIES_ORDER_BY_SIZE, using
                    // a copy of that list.
                    ArrayList qualities = new ArrayList<>(Quality.QUALITIES_ORDER_BY_SIZE);
                    int size = qualities.size();
                    int index = 0;
                    while (index < size) {
                        Quality.ConstantQuality candidate = (Quality.ConstantQuality) qualities.get(index);
                        // The index advances before the rest of the body, so the continue on a
                        // missing profile set still moves on to the next candidate.
                        index++;
                        Preconditions.checkState(candidate instanceof Quality.ConstantQuality, "Currently only support ConstantQuality");
                        EncoderProfilesProxy profiles = profilesProvider.getAll(candidate.getQualityValue(quality));
                        if (profiles == null) {
                            continue;
                        }
                        x_2.d("CapabilitiesByQuality", "profiles = " + profiles);
                        VideoValidatedEncoderProfilesProxy validated;
                        // A profile set without video profiles counts as not validated. Otherwise
                        // the first video profile, and the first audio profile if there is one,
                        // become the defaults, and both lists are copied into unmodifiable lists.
                        if (profiles.getVideoProfiles().isEmpty()) {
                            validated = null;
                        } else {
                            int defaultDurationSeconds = profiles.getDefaultDurationSeconds();
                            int recommendedFileFormat = profiles.getRecommendedFileFormat();
                            List audioProfiles = profiles.getAudioProfiles();
                            List videoProfiles = profiles.getVideoProfiles();
                            Preconditions.checkArgument(!videoProfiles.isEmpty(), "Should contain at least one VideoProfile.");
                            EncoderProfilesProxy.VideoProfileProxy video = (EncoderProfilesProxy.VideoProfileProxy) videoProfiles.get(0);
                            EncoderProfilesProxy.AudioProfileProxy audio = !audioProfiles.isEmpty() ? (EncoderProfilesProxy.AudioProfileProxy) audioProfiles.get(0) : null;
                            validated = new VideoValidatedEncoderProfilesProxy(defaultDurationSeconds, recommendedFileFormat, Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                                    Collections.unmodifiableList(new ArrayList<>(videoProfiles)), audio, video);
                        }
                        if (validated == null) {
                            x_2.w("CapabilitiesByQuality",
                                    "EncoderProfiles of quality " + candidate + " has no video validated profiles.");
                        } else {
                            // Both maps record only qualities with a validated profile.
                            // sizeToQuality is keyed by the video profile's resolution and ordered
                            // by CompareSizesByArea.
                            sizeToQuality.put(validated.getDefaultVideoProfile().getResolution(), candidate);
                            capabilities.put(candidate, validated);
                        }
                    }
                    if (capabilities.isEmpty()) {
                        x_2.e("CapabilitiesByQuality", "No supported EncoderProfiles");
                    } else {
                        ArrayDeque deque = new ArrayDeque<>(capabilities.values());
                        VideoValidatedEncoderProfilesProxy highest = (VideoValidatedEncoderProfilesProxy) deque.peekFirst();
                        VideoValidatedEncoderProfilesProxy lowest = (VideoValidatedEncoderProfilesProxy) deque.peekLast();
                    }
                    // When no quality qualified, the provider is replaced by a fallback over the
                    // qualities FHD, HD and SD, in that order.
                    if (new ArrayList<>(capabilities.keySet()).isEmpty()) {
                        x_2.w("EncoderProfilesResolver",
                                "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                        List fallback = CollectionsKt.listOf(new Quality.ConstantQuality[]{Quality.FHD, Quality.HD, Quality.SD});
                        profilesProvider = new QualityExploredEncoderProfilesProvider(camera, fallback, source);
                    }
                    // Providers are layered from the inside out:
                    // QualityAddedEncoderProfilesProvider over the current provider, then a1.b_2
                    // with the device quirks, then an optional a1.b_2 with source, and finally
                    // QualityValidatedEncoderProfilesProvider on the outside, which becomes the
                    // result.
                    Quirks quirks = DeviceQuirks.QUIRKS;
                    quirks.getClass();
                    QualityAddedEncoderProfilesProvider resolved = new QualityAddedEncoderProfilesProvider(profilesProvider, quirks, camera, source);
                    a1.b_2 wrapped = new a1.b_2(resolved, quirks);
                    Set ranges = camera.getSupportedDynamicRanges();
                    ranges.getClass();
                    // The extra wrapping with source is applied only when some range has encoding 3
                    // and bit depth 10. The labeled break skips it when none match or the set is empty.
                    search: {
                        if (!ranges.isEmpty()) {
                            Iterator iterator = ranges.iterator();
                            DynamicRange range;
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                                range = (DynamicRange) iterator.next();
                            } while (range.getEncoding() != 3 || range.getBitDepth() != 10);
                            wrapped = new a1.b_2(wrapped, source);
                        }
                    }
                    profilesProvider = new QualityValidatedEncoderProfilesProvider(wrapped, camera, quirks);
                }
                // camera.getSupportedDynamicRanges() must not return null here.
                return new RecorderVideoCapabilities(profilesProvider, quality, Objects.requireNonNull(camera.getSupportedDynamicRanges()));
            }
            default: {
                p_2 connection = (p_2) this.target;
                int streamId = this.code;
                ErrorCode errorCode = (ErrorCode) this.payload;
                // The catch handles an IOException from connection.B.l by passing PROTOCOL_ERROR
                // as both codes, plus the exception, to connection.a. No IOException reaches the
                // caller, and invoke returns Unit either way.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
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
