/*
 * Gathers static helpers that read device build properties, Camera2 metadata, audio hardware, TLS
 * sessions and locations, and that build Kotlin channels, length-delimited byte buffers and
 * Flutter message channels. The methods are independent except for a few chains:
 * createAudioEncoder picks its format through createAudioCodec, and selectSupportedMode and
 * isExternalFlashAeModeSupported both build on getAeAvailableModes. The only shared state is the
 * static useCaseDeps, which simulateAddUseCases reads and which must be assigned before that
 * method is called. Most methods call getClass() on their arguments, which throws
 * NullPointerException early when a required argument is null.
 */
package app.camera.util;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.pipe.CameraError;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestTemplate;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.CameraState;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;

import u.t0_2;

import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;

/**
 * Everything here is called statically on the class; being abstract, it is never instantiated
 * directly, and the Resolver contract it declares is left to subclasses.
 */
public abstract class CameraUtils implements CallbackToFutureAdapter.Resolver {

    /**
     * Must be assigned before simulateAddUseCases runs, which reads its g, h_3, i and j fields to
     * build the adapter; it is read and written without any lock.
     */
    public static b0.z_2 useCaseDeps;

    /**
     * Passes when either the manufacturer or the brand string matches case-insensitively; only
     * then is the model looked up, as an exact match of its upper-cased form in the quirk's c set.
     */
    public static boolean isExtraSurfaceCombinationsDevice() {
        String upperCase;
        String manufacturer = Build.MANUFACTURER;
        // getClass() here only forces a NullPointerException if the build property is null.
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Google")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Google")) {
                return false;
            }
        }
        String model = Build.MODEL;
        model.getClass();
        upperCase = model.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(upperCase);
    }

    /**
     * Same manufacturer-or-brand gate as isExtraSurfaceCombinationsDevice, but the model is
     * matched by prefix against the quirk's d set, and the first matching prefix returns true.
     */
    public static boolean isSamsungQuirkDevice() {
        String upperCase;
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        String model = Build.MODEL;
        model.getClass();
        upperCase = model.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        Set<String> modelPrefixes = (Set<String>) ExtraSupportedSurfaceCombinationsQuirk.d;
        for (String modelPrefix : modelPrefixes) {
            // The comparison is case-sensitive, while the model has already been upper-cased, so
            // only upper-case prefixes in the set can ever match.
            if (kotlin.text.StringsKt.startsWith(upperCase, modelPrefix, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps pipe error codes to StateError codes: 0→6, 1→2, 2→1, 3→5, 4→3, 5→6, 6→2, 7 and 8→6,
     * 9→4, 10→7, 11 to 13→6. Any other value logs a warning and returns null, so callers must
     * handle a null result.
     */
    public static CameraState.StateError mapCameraError(int error) {
        int code;
        if (error != 0) {
            if (error == 1) {
                code = 2;
            } else if (error != 2) {
                if (error != 3) {
                    if (error == 4) {
                        return CameraState.StateError.create(3);
                    }
                    if (error == 5) {
                        return CameraState.StateError.create(6);
                    }
                    if (error == 6) {
                        return CameraState.StateError.create(2);
                    }
                    if (error != 7 && error != 8) {
                        if (error == 9) {
                            return CameraState.StateError.create(4);
                        }
                        if (error != 10) {
                            if (error != 11 && error != 12 && error != 13) {
                                WarningLog.warn("Unexpected CameraError: ", CameraError.toString(error));
                                return null;
                            }
                            return CameraState.StateError.create(6);
                        }
                        return CameraState.StateError.create(7);
                    }
                    code = 6;
                    return CameraState.StateError.create(code);
                }
                code = 5;
            } else {
                code = 1;
            }
            return CameraState.StateError.create(code);
        }
        code = 6;
        return CameraState.StateError.create(code);
    }

    /**
     * Picks between two channel types: j7.h_2 takes a capacity and the undelivered-element
     * callback, while j7.r_2 also takes the overflow policy. Suspending channels always get
     * j7.h_2, and non-suspending ones get j7.r_2. For example, capacity 64 with DROP_OLDEST
     * returns j7.r_2(64, DROP_OLDEST, callback).
     */
    public static j7.h_2 createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask) {
        // Bit 2 of mask forces SUSPEND and bit 4 drops the callback, whatever values were passed
        // for them.
        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }
        // BUFFERED gives the default channel capacity when suspending, or a one-slot buffer under any other overflow
        // policy.
        if (capacity == Channel.BUFFERED) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new j7.h_2(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), onUndeliveredElement);
            }
            // A non-suspending BUFFERED channel gets a single slot rather than the default
            // capacity.
            return new j7.r_2(1, onBufferOverflow, onUndeliveredElement);
        }
        if (capacity != Channel.CONFLATED) {
            if (capacity != Channel.RENDEZVOUS) {
                // UNLIMITED gives an unbounded buffer whatever the overflow policy.
                if (capacity != Channel.UNLIMITED) {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return new j7.h_2(capacity, onUndeliveredElement);
                    }
                    return new j7.r_2(capacity, onBufferOverflow, onUndeliveredElement);
                }
                return new j7.h_2(Channel.UNLIMITED, onUndeliveredElement);
            }
            // RENDEZVOUS suspends with zero capacity, but any other policy needs one slot for it
            // to drop from, so it gets j7.r_2 with capacity 1.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new j7.h_2(0, onUndeliveredElement);
            }
            return new j7.r_2(1, onBufferOverflow, onUndeliveredElement);
        }
        // CONFLATED keeps only the latest element, using one slot that drops the oldest. Only the default
        // SUSPEND policy reaches that path; any other goes to the error call.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            return new j7.r_2(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
        }
        // The null return is reached only if this call returns normally.
        androidx.lifecycle.r_2.m("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        return null;
    }

    /**
     * Copies in chunks of bufferSize bytes until read returns -1. Neither stream is closed here.
     */
    public static final void copyStream(InputStream inputStream, FileOutputStream fileOutputStream, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int read = inputStream.read(buffer);

        while (read >= 0) {
            fileOutputStream.write(buffer, 0, read);
            read = inputStream.read(buffer);
        }
    }

    /**
     * Keeps one instance per name in the shared map t0_2.c, creating it on first request. Later
     * calls with the same name get the stored instance back.
     */
    public static t0_2 getOrCreate(String name, KClass descriptor) {
        HashMap instances = t0_2.c;
        t0_2 instance;
        // The lookup, insertion and check all happen under the map's lock, so two threads asking
        // for a new name cannot both create an instance.
        synchronized (instances) {
            instance = (t0_2) instances.get(name);
            if (instance == null) {
                instance = new t0_2(name, descriptor);
                instances.put(name, instance);
            }
            // Runs for both new and existing instances; a name already bound with a b that does
            // not equal descriptor fails with IllegalStateException.
            if (!instance.b.equals(descriptor)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return instance;
    }

    /**
     * Resolves the input device, clamps the requested channel count to what that device offers,
     * builds a MediaFormat from the codec description, and then picks an encoder. Raw PCM needs no
     * codec, so it goes straight to e5.AudioEncoder. Any other format takes the first platform
     * encoder whose capabilities accept the format.
     */
    public static f5.ChosenAudioEncoder createAudioEncoder(g5.AudioConfig config, i5.AudioEncoderListener listener) throws Exception {
        config.getClass();
        x_2 audioFormat = createAudioCodec(config.encoder);
        AudioDeviceInfo audioDeviceInfo = config.device;
        l1:
        {
            if (audioDeviceInfo == null) {
                // Briefly open a recorder to find the default input device.
                int minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                audioDeviceInfo = null;
                l2:
                {
                    if (minBufferSize > 0) {
                        AudioRecord audioRecord;
                        try {
                            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
                        } catch (Exception e) {
                            // A recorder constructor that throws leaves the device null, and the
                            // channel-count step is then skipped.
                            break l2;
                        }
                        // A recorder that failed to initialize is released without being started.
                        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                            audioRecord.release();
                        } else {
                            try {
                                // The routed device is only known once recording has started. If
                                // either call throws an Exception, the device stays null, and the
                                // recorder is still stopped and released below.
                                audioRecord.startRecording();
                                audioDeviceInfo = audioRecord.getRoutedDevice();
                            } catch (Exception e) {
                            } catch (Throwable error) {
                                try {
                                    audioRecord.stop();
                                } catch (Exception e) {
                                }
                                audioRecord.release();
                                throw error;
                            }
                            // stop may throw if recording never started, so it is guarded before
                            // release frees the native recorder.
                            try {
                                audioRecord.stop();
                            } catch (Exception e) {
                            }
                            audioRecord.release();
                        }
                    }
                }
                if (audioDeviceInfo == null) {
                    // With no device, config keeps its requested channel count unchanged.
                    break l1;
                }
            }

            int[] channelCounts = audioDeviceInfo.getChannelCounts();
            channelCounts.getClass();

            ArrayList<Integer> supportedCounts = new ArrayList<>();
            // Only mono and stereo counts are kept: a device reporting [1, 2, 4, 6] yields [1, 2],
            // and a requested count is then resolved against those two by a.Helpers.nearest.
            for (int count : channelCounts) {
                if (count <= 2) {
                    supportedCounts.add(count);
                }
            }
            int[] counts = new int[supportedCounts.size()];
            int index = 0;
            for (Integer count : supportedCounts) {
                counts[index] = count;
                index++;
            }
            // A device reporting only counts above 2 leaves config as requested.
            if (!supportedCounts.isEmpty()) {
                config = g5.AudioConfig.copy(config, 0, 0, a.Helpers.nearest(counts, config.channelCount), null, 1048559);
            }
        }
        // The format is built from the adjusted config, so the channel count chosen above is what
        // codecs are tested against.
        MediaFormat mediaFormat = audioFormat.createMediaFormat(config);
        // The returned config takes its channel count from mediaFormat, so the caller sees the
        // value actually encoded.
        if (app.util.Equality.areEqual(audioFormat.mimeType(), "audio/raw")) {
            g5.AudioConfig adjustedConfig = x.AudioFormatUtils.withChannelCountOf(config, mediaFormat);
            return new f5.ChosenAudioEncoder(new e5.AudioEncoder(adjustedConfig, audioFormat, mediaFormat, listener), mediaFormat, adjustedConfig);
        }
        // MediaCodecList(0) lists the regular codecs only. Encoders are tried in list order, and
        // the first one that accepts the format wins.
        for (MediaCodecInfo mediaCodecInfo : new MediaCodecList(0).getCodecInfos()) {
            if (mediaCodecInfo.isEncoder()) {
                try {
                    // getCapabilitiesForType throws IllegalArgumentException for a MIME type the
                    // codec does not support; that is caught and the search moves on to the next
                    // codec.
                    MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(audioFormat.mimeType());
                    if (capabilitiesForType != null && x.AudioFormatUtils.canEncode(capabilitiesForType, mediaFormat)) {
                        g5.AudioConfig adjustedConfig = x.AudioFormatUtils.withChannelCountOf(config, mediaFormat);
                        return new f5.ChosenAudioEncoder(new e5.CodecAudioEncoder(adjustedConfig, audioFormat, mediaFormat, listener, Objects.requireNonNull(mediaCodecInfo.getName())), mediaFormat, adjustedConfig);
                    }
                } catch (IllegalArgumentException e) {
                }
            }
        }
        // Reached only when no encoder accepts the format; the message includes the MediaFormat
        // for diagnosis.
        throw new Exception("No codec found for given config " + mediaFormat + ". You should try with other values.");
    }

    /**
     * Wraps a new platform ImageReader with the given size, format and image limit.
     */
    public static AndroidImageReaderProxy createImageReader(int width, int height, int format, int maxImages) {
        return new AndroidImageReaderProxy(ImageReader.newInstance(width, height, format, maxImages));
    }

    /**
     * Builds an OkHttp Handshake from a finished SSLSession. A missing or null cipher suite, or a
     * missing or "NONE" protocol, is reported through an error helper and leads to a null return
     * instead of a Handshake.
     */
    public static Handshake createTlsHandshake(SSLSession sslSession) {
        String cipherSuite = sslSession.getCipherSuite();
        if (cipherSuite == null) {
            androidx.lifecycle.r_2.p("cipherSuite == null");
            return null;
        }
        // Both strings name the null cipher suite a session reports before any handshake has
        // completed.
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            h8.i_2.h("cipherSuite == ".concat(cipherSuite));
            return null;
        }
        // Both the cipher and the protocol are resolved through OkHttp's lookup by their Java
        // names.
        CipherSuite cipher = CipherSuite.forJavaName(cipherSuite);
        String protocol = sslSession.getProtocol();
        if (protocol == null) {
            androidx.lifecycle.r_2.p("tlsVersion == null");
            return null;
        }
        if ("NONE".equals(protocol)) {
            h8.i_2.h("tlsVersion == NONE");
            return null;
        }
        TlsVersion tlsVersion = TlsVersion.forJavaName(protocol);
        List peerCertificates = kotlin.collections.CollectionsKt.emptyList();
        // An unverified peer leaves peerCertificates empty instead of failing.
        try {
            peerCertificates = s7.g_2.i(sslSession.getPeerCertificates());
        } catch (SSLPeerUnverifiedException e) {
        }
        // Peer certificates are captured now and handed over through a Function0, while local
        // certificates are converted directly.
        return new Handshake(tlsVersion, cipher, s7.g_2.i(sslSession.getLocalCertificates()), (Function0) new b5.ConstantFunction(19, peerCertificates));
    }

    /**
     * The metadata is cast to Camera2CameraMetadata, so any other CameraMetadata implementation
     * throws ClassCastException.
     */
    public static final List<Integer> getAeAvailableModes(CameraMetadata characteristics) {
        characteristics.getClass();
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
        key.getClass();
        // A camera that omits this key is treated as offering only CONTROL_AE_MODE_OFF.
        int[] defaultModes = {CaptureRequest.CONTROL_AE_MODE_OFF};
        Object modes = ((Camera2CameraMetadata) characteristics).get(key);
        if (modes == null) {
            modes = defaultModes;
        }
        return kotlin.collections.ArraysKt.asList((int[]) modes);
    }

    /**
     * Same lookup as getAeAvailableModes for the autofocus key, defaulting to CONTROL_AF_MODE_OFF
     * alone.
     */
    public static final List<Integer> getAfAvailableModes(CameraMetadata characteristics) {
        characteristics.getClass();
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
        key.getClass();
        int[] defaultModes = {CaptureRequest.CONTROL_AF_MODE_OFF};
        Object modes = ((Camera2CameraMetadata) characteristics).get(key);
        if (modes == null) {
            modes = defaultModes;
        }
        return kotlin.collections.ArraysKt.asList((int[]) modes);
    }

    /**
     * Same lookup for the white-balance key, defaulting to CONTROL_AWB_MODE_OFF alone.
     */
    public static final List<Integer> getAwbAvailableModes(CameraMetadata characteristics) {
        characteristics.getClass();
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
        key.getClass();
        int[] defaultModes = {CaptureRequest.CONTROL_AWB_MODE_OFF};
        Object modes = ((Camera2CameraMetadata) characteristics).get(key);
        if (modes == null) {
            modes = defaultModes;
        }
        return kotlin.collections.ArraysKt.asList((int[]) modes);
    }

    /**
     * Produces one protobuf-style length-delimited field: a tag byte, the varint payload length,
     * then the payload bytes.
     */
    public static ByteBuffer encodeLengthDelimited(m2.MessageField packet) {
        ByteBuffer payload = packet.payload;
        // Nine extra bytes leave room for the tag byte plus up to eight length bytes.
        ByteBuffer output = ByteBuffer.allocate(payload.remaining() + 9);
        // The low three bits, value 2, mark a length-delimited field; the field number fills the
        // bits above them.
        output.put((byte) ((packet.fieldNumber << 3) | 2));
        int remaining = payload.remaining();
        boolean lengthFits = true;
        e7.i_2.g(remaining > 0);
        // The payload size is written as a little-endian base-128 varint.
        int lengthByteCount = 0;
        int shifted = remaining;
        // Counts the 7-bit groups needed for the length: 300 needs two (300 >> 7 = 2, 2 >> 7 = 0).
        do {
            lengthByteCount++;
            shifted >>= 7;
        } while (shifted != 0);
        ByteBuffer lengthBytes = ByteBuffer.allocate(lengthByteCount);
        if (lengthByteCount >= 8) {
            lengthFits = false;
        }
        e7.i_2.n(lengthFits);
        // Emits the low seven bits first, with bit 7 set while more groups follow: 300 becomes 172
        // (44 | 128), then 2.
        for (int index = 0; index < lengthByteCount; index++) {
            int value = (byte) (remaining & 127);
            remaining >>= 7;
            if (remaining != 0) {
                value |= 128;
            }
            lengthBytes.put((byte) value);
        }
        ((Buffer) lengthBytes).flip();
        output.put(lengthBytes);
        // duplicate() gives an independent position, so the caller's payload buffer is left
        // unconsumed.
        output.put(payload.duplicate());
        ((Buffer) output).flip();
        return output;
    }

    /**
     * Returns mode unchanged when the camera lists it among its AE modes. For example, requesting
     * CONTROL_AE_MODE_ON_EXTERNAL_FLASH on a camera listing [OFF, ON] returns ON. The available
     * modes are fetched again for the fallback check.
     */
    public static final int selectSupportedMode(CameraMetadata characteristics, int mode) {
        characteristics.getClass();
        if (getAeAvailableModes(characteristics).contains(mode)) {
            return mode;
        }
        // Falls back to CONTROL_AE_MODE_ON when listed, otherwise to CONTROL_AE_MODE_OFF.
        return getAeAvailableModes(characteristics).contains(CaptureRequest.CONTROL_AE_MODE_ON) ? CaptureRequest.CONTROL_AE_MODE_ON : CaptureRequest.CONTROL_AE_MODE_OFF;
    }

    /**
     * Returns an error message only for keys ending in "-color" whose string value, with spaces
     * removed, starts with "#" but is not 3, 4, 6 or 8 hex digits. In every other case, including
     * a non-string value or a string without "#", it returns null.
     */
    public static String validateColorValue(String key, Object value) {
        boolean valid;
        if (key.endsWith("-color") && (value instanceof String)) {
            String normalized = ((String) value).replace(" ", "");
            if (normalized.startsWith("#")) {
                int length = normalized.length() - 1;
                if (length == 3 || length == 4 || length == 6 || length == 8) {
                    valid = true;
                    // ':' follows '9' and 'g' follows 'f', so the test accepts 0-9 and a-f in
                    // either case: "#FF 00 00" passes, while "#12345" fails on its length and
                    // "#12g" on its digit.
                    for (int i = 1; valid && i < normalized.length(); i++) {
                        char lowerCase = Character.toLowerCase(normalized.charAt(i));
                        valid = ('0' <= lowerCase && lowerCase < ':') || ('a' <= lowerCase && lowerCase < 'g');
                    }
                } else {
                    valid = false;
                }
                if (!valid) {
                    return "Could not parse color from value '" + value + "'.";
                }
            }
        }
        return null;
    }

    public static boolean isAndroidOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Decides whether location should replace currentBest, with a null currentBest always
     * accepted. For example, a fix 60 s newer with accuracy 10 against 50 gives an accuracyDelta
     * of -40 and is accepted as more accurate.
     */
    public static boolean isBetterLocation(Location location, Location currentBest) {
        if (currentBest == null) {
            return true;
        }
        // Fixes more than two minutes apart are judged by age alone.
        long timeDelta = location.getTime() - currentBest.getTime();
        boolean isSignificantlyNewer = timeDelta > 120000;
        boolean isSignificantlyOlder = timeDelta < -120000;
        boolean isNewer = timeDelta > 0;
        if (isSignificantlyNewer) {
            return true;
        }
        if (isSignificantlyOlder) {
            return false;
        }
        // The cast truncates toward zero, so differences under one metre count as equal accuracy;
        // larger values mean a worse fix.
        int accuracyDelta = (int) (location.getAccuracy() - currentBest.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        String provider = location.getProvider();
        String currentProvider = currentBest.getProvider();
        boolean isFromSameProvider = provider == null ? currentProvider == null : provider.equals(currentProvider);
        if (isMoreAccurate) {
            return true;
        }
        if (isNewer && !isLessAccurate) {
            return true;
        }
        // A newer but less accurate fix passes only from the same provider and at most 200 worse:
        // a delta of 250 is rejected even from the same provider.
        return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    /**
     * Mode 7 is accepted on any API level, while 26 is accepted only from Android 12 (API 31) on.
     */
    public static final boolean isCompatibleMode(int mode) {
        return mode == 7 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mode == 26);
    }

    public static final boolean isExternalFlashAeModeSupported(CameraMetadata characteristics) {
        characteristics.getClass();
        // True only on API 28 or later, and only when getAeAvailableModes lists
        // CONTROL_AE_MODE_ON_EXTERNAL_FLASH.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && selectSupportedMode(characteristics, CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) == CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH;
    }

    /**
     * Returns false as soon as either value is NaN or infinite.
     */
    public static boolean areFiniteCoordinates(double first, double second) {
        return (Double.isNaN(first) || Double.isInfinite(first) || Double.isNaN(second) || Double.isInfinite(second)) ? false : true;
    }

    /**
     * True for exactly the four values 6, 1, 2 and 4.
     */
    public static boolean isSupportedOutputFormat(int format) {
        return format == 6 || format == 1 || format == 2 || format == 4;
    }

    /**
     * Returns a new list on each call, which is empty when no input device passes the filter.
     */
    public static ArrayList getInputAudioDevices(Context context) {
        context.getClass();
        // Only input devices that are sources are kept. Telephony, remote submix and echo reference
        // are excluded.
        AudioDeviceInfo[] devices = ((AudioManager) context.getSystemService("audio")).getDevices(AudioManager.GET_DEVICES_INPUTS);
        devices.getClass();
        ArrayList inputs = new ArrayList();
        for (AudioDeviceInfo audioDeviceInfo : Arrays.asList(devices)) {
            if (audioDeviceInfo.isSource() && audioDeviceInfo.getType() != AudioDeviceInfo.TYPE_TELEPHONY && audioDeviceInfo.getType() != AudioDeviceInfo.TYPE_REMOTE_SUBMIX && audioDeviceInfo.getType() != AudioDeviceInfo.TYPE_ECHO_REFERENCE) {
                inputs.add(audioDeviceInfo);
            }
        }
        return inputs;
    }

    /**
     * For example, ("s1", "cluster", true) gives "Source 's1' is not a GeoJSON source. cluster
     * only applies to clustered GeoJSON sources."
     */
    public static String geoJsonSourceError(String sourceId, String property, boolean clusteredOnly) {
        return "Source '" + sourceId + "' is not a GeoJSON source. " + property + " only applies to " + (clusteredOnly ? "clustered " : "") + "GeoJSON sources.";
    }

    /**
     * Ordinals 0 to 2 share f5.AacOrRawFormat(0). The AMR narrowband (8000 Hz) and wideband (16000 Hz)
     * entries list their permitted bitrates in bits per second.
     */
    public static x_2 createAudioCodec(g5.AudioEncoderType encoder) {
        switch (encoder.ordinal()) {
            case 0:
            case 1:
            case 2:
                return new f5.AacOrRawFormat(0);
            case 3:
                return new f5.FixedRateFormat("audio/3gpp", 8000, new int[]{4750, 5150, 5900, 6700, 7400, 7950, 10200, 12200}, 1);
            case 4:
                return new f5.FixedRateFormat("audio/amr-wb", 16000, new int[]{6600, 8850, 12650, 14250, 15850, 18250, 19850, 23050, 23850}, 2);
            case 5:
                return new f5.FlacOrOpusFormat(0);
            case 6:
                return new f5.AacOrRawFormat(1);
            case 7:
                return new f5.FlacOrOpusFormat(1);
            case 8:
                return new f5.AacOrRawFormat(2);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Registers one message channel for each of five orientation calls, passing the handler the
     * indices 0 to 4 in the order the channels are created, so the order of index and channel name
     * must stay paired. Passing null for api clears all five handlers.
     */
    public static void setUpDeviceOrientationManager(BinaryMessenger messenger, f6.PigeonApiDeviceOrientationManager api) {
        messenger.getClass();
        // Without an api, the codec falls back to f6.CameraXLibraryPigeonCodec(0). Each channel is still created, with
        // null passed to setMessageHandler.
        MessageCodec<Object> codec = api != null ? api.pigeonRegistrar.getCodec() : new f6.CameraXLibraryPigeonCodec(0);
        // All channels share one codec, so messages on every channel are encoded the same way.
        app.dispatch.ComponentHolder channel = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor", codec, 1);
        if (api != null) {
            channel.setMessageHandler(new f6.DeviceOrientationManagerChannelHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel2 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange", codec, 1);
        if (api != null) {
            channel2.setMessageHandler(new f6.DeviceOrientationManagerChannelHandler(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel3 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange", codec, 1);
        if (api != null) {
            channel3.setMessageHandler(new f6.DeviceOrientationManagerChannelHandler(api, 2));
        } else {
            channel3.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel4 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation", codec, 1);
        if (api != null) {
            channel4.setMessageHandler(new f6.DeviceOrientationManagerChannelHandler(api, 3));
        } else {
            channel4.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel5 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation", codec, 1);
        if (api != null) {
            channel5.setMessageHandler(new f6.DeviceOrientationManagerChannelHandler(api, 4));
        } else {
            channel5.setMessageHandler(null);
        }
    }

    /**
     * Same pattern as setUpDeviceOrientationManager for four recording calls: close, pause, resume
     * and stop get handler indices 0 to 3. A null api clears all four handlers.
     */
    public static void setUpRecording(BinaryMessenger messenger, f6.PigeonApiRecording api) {
        messenger.getClass();
        MessageCodec<Object> codec = api != null ? api.pigeonRegistrar.getCodec() : new f6.CameraXLibraryPigeonCodec(0);
        app.dispatch.ComponentHolder channel = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", codec, 1);
        if (api != null) {
            channel.setMessageHandler(new f6.RecordingChannelHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel2 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", codec, 1);
        if (api != null) {
            channel2.setMessageHandler(new f6.RecordingChannelHandler(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel3 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", codec, 1);
        if (api != null) {
            channel3.setMessageHandler(new f6.RecordingChannelHandler(api, 2));
        } else {
            channel3.setMessageHandler(null);
        }
        app.dispatch.ComponentHolder channel4 = new app.dispatch.ComponentHolder(messenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", codec, 1);
        if (api != null) {
            channel4.setMessageHandler(new f6.RecordingChannelHandler(api, 3));
        } else {
            channel4.setMessageHandler(null);
        }
    }

    public static final boolean requiresFlashStopRepeating(ArrayList requests) {
        // Applies only when the quirk is present. The still-capture template and a flash AE mode
        // (auto flash or always flash) may come from different requests in the list.
        if (((StillCaptureFlashStopRepeatingQuirk) DeviceQuirks.getAll().get(StillCaptureFlashStopRepeatingQuirk.class)) != null) {
            boolean hasStillCapture = false;
            boolean hasFlashAeMode = false;
            // Every request is scanned, with no early exit; an empty list leaves both flags false.
            for (Object item : requests) {
                Request request = (Request) item;
                RequestTemplate template = request.getTemplate();
                if (template != null && template.getValue() == CameraDevice.TEMPLATE_STILL_CAPTURE) {
                    hasStillCapture = true;
                }
                CaptureRequest.Key key = CaptureRequest.CONTROL_AE_MODE;
                key.getClass();
                Object aeMode = request.getParameters().get(key);
                // The AE mode parameter is cast to Integer, so a value of another type would throw
                // ClassCastException.
                if (aeMode != null && ((Integer) aeMode).intValue() == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH) {
                    hasFlashAeMode = true;
                } else if (aeMode != null && ((Integer) aeMode).intValue() == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    hasFlashAeMode = true;
                }
            }
            if (hasStillCapture && hasFlashAeMode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a throwaway CameraUseCaseAdapter for the camera with the default config. It then
     * loads the request's use cases and range, and runs the adapter's own check on the combined
     * use cases. The check's only outcomes are returning normally or throwing CameraException.
     */
    public static final void simulateAddUseCases(CameraInfoInternal cameraInfo, b0.r1_2 request, d0.c_2 featureGroup) throws CameraUseCaseAdapter.CameraException {
        b0.z_2 provider = useCaseDeps;
        // Without useCaseDeps the error helper is called, and the method returns without
        // simulating anything if that call returns normally.
        if (provider == null) {
            androidx.lifecycle.r_2.p("mCameraUseCaseAdapterProvider must be initialized first!");
            return;
        }
        String id = cameraInfo.getCameraId();
        id.getClass();
        // The camera is looked up in the repository by the id taken from cameraInfo, so the id
        // must be one the repository knows.
        CameraInternal camera = ((CameraRepository) provider.g).getCamera(id);
        AdapterCameraInfo cameraConfig = new AdapterCameraInfo(camera.getCameraInfoInternal(), CameraConfigs.defaultConfig());
        b0.h0_2 defaultValue = b0.h0_2.i;
        CameraUseCaseAdapter adapter = new CameraUseCaseAdapter(camera, null, cameraConfig, null, defaultValue, defaultValue, (m.d_2) provider.h_3, (a6.a_2) provider.j, (h0.d3_2) provider.i);
        synchronized (adapter.mLock) {
        }
        // Each adapter field is written under mLock, the same lock the simulation below holds.
        List useCases = request.c;
        synchronized (adapter.mLock) {
            adapter.m_3 = useCases;
        }
        synchronized (adapter.mLock) {
        }
        Range range = request.f;
        synchronized (adapter.mLock) {
            adapter.n = range;
        }
        List useCasesToAdd = request.e;
        x_2.d("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = " + useCasesToAdd + ", featureGroup = " + featureGroup);
        synchronized (adapter.mLock) {
            h0.d_2 primaryCamera = adapter.mCameraInternal;
            CameraConfig cameraConfigValue = adapter.mCameraConfig;
            primaryCamera.q(cameraConfigValue);
            h0.d_2 secondaryCamera = adapter.mSecondaryCameraInternal;
            if (secondaryCamera != null) {
                secondaryCamera.q(cameraConfigValue);
            }
            // A LinkedHashSet keeps the adapter's own use cases first, in order, and drops any use
            // case that appears in both lists.
            LinkedHashSet allUseCases = new LinkedHashSet(adapter.mAppUseCases);
            allUseCases.addAll(useCasesToAdd);
            // The values changed for the feature group are restored in finally, whether s succeeds
            // or throws. An IllegalArgumentException is rethrown as CameraException.
            HashMap previousValues = CameraUseCaseAdapter.g(allUseCases, featureGroup);
            try {
                // The second argument is true only when the adapter has a secondary camera.
                adapter.s(allUseCases, adapter.mSecondaryCameraInternal != null);
            } catch (IllegalArgumentException e) {
                throw new CameraUseCaseAdapter.CameraException(e);
            } finally {
                CameraUseCaseAdapter.B(previousValues);
            }
        }
    }
}
