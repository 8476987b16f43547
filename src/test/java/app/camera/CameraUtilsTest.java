/*
 * Calls CameraUtils' static helpers directly and checks each result for hand-built inputs. These
 * cover location ranking, coordinate, color and source checks, device quirk lists, camera error
 * and 3A mode mapping, use-case simulation, audio encoder and input device choice, channel
 * creation, stream copying, key interning, TLS handshakes and length-delimited encoding. Static
 * state that some helpers read (the quirk model lists, the device quirk set and useCaseDeps) is
 * set inside tests and cleared after each one. Interfaces the helpers need are faked with dynamic
 * proxies that answer by method name.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestTemplate;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.internal.CameraUseCaseAdapter;

import app.camera.util.CameraUtils;
import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.reflect.KClass;

import kotlinx.coroutines.channels.BufferOverflow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

/** CameraUtils' static helpers, called as the location engine, the style, CameraX, the recorder and okhttp call them. */
@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {

    @After
    public void clearDevice() {
        // These lists, the quirk set and CameraUtils.useCaseDeps are static. Without this reset, a
        // device or dependency set by one test would change the results of the next.
        ExtraSupportedSurfaceCombinationsQuirk.c.clear();
        ExtraSupportedSurfaceCombinationsQuirk.d.clear();
        DeviceQuirks.QUIRKS.quirks.clear();
        CameraUtils.useCaseDeps = null;
    }

    private static <T> T fake(Class<T> type, InvocationHandler answer) {
        // Every call on the proxy, equals and hashCode included, goes to the given handler. A test
        // therefore only has to answer the methods the helper under test uses.
        return type.cast(Proxy.newProxyInstance(CameraUtilsTest.class.getClassLoader(), new Class<?>[] {type}, answer));
    }

    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void picksTheBetterLocation() {
        Location best = fix("gps", 1_000_000, 10);
        // With no previous fix, any fix is better. Against best (time 1,000,000 ms, accuracy 10),
        // a fix 121 s newer wins even at accuracy 900, and one 121 s older loses even at accuracy
        // 1. A fix only 60 s older wins at accuracy 5.
        assertTrue(CameraUtils.isBetterLocation(best, null));
        assertTrue(CameraUtils.isBetterLocation(fix("network", 1_121_000, 900), best));
        assertFalse(CameraUtils.isBetterLocation(fix("gps", 879_000, 1), best));
        assertTrue(CameraUtils.isBetterLocation(fix("network", 940_000, 5), best));
        // A fix 1 s newer but 140 less accurate (150 against 10) is accepted from gps, the
        // provider of best, and refused from network. At accuracy 300, which is 290 worse, it is
        // refused even from gps.
        assertTrue(CameraUtils.isBetterLocation(fix("gps", 1_001_000, 150), best));
        assertFalse(CameraUtils.isBetterLocation(fix("network", 1_001_000, 150), best));
        assertFalse(CameraUtils.isBetterLocation(fix("gps", 1_001_000, 300), best));
    }

    @Test
    public void checksCoordinatesColorsAndSources() {
        assertTrue(CameraUtils.areFiniteCoordinates(52.5, 13.4));
        assertFalse(CameraUtils.areFiniteCoordinates(Double.NaN, 13.4));
        assertFalse(CameraUtils.areFiniteCoordinates(52.5, Double.NEGATIVE_INFINITY));
        // Three-, four-, six- and eight-digit hex forms are accepted, even with spaces as in "#FF
        // 00 00", and so is a color name such as red.
        for (String good : new String[] {"#abc", "#ABCD", "#FF 00 00", "#11223344", "red"}) {
            assertNull(CameraUtils.validateColorValue("fill-color", good));
        }
        // A five-digit value or a non-hex value gets the error text. A property outside the color
        // ones, here fill-opacity, is not checked at all, so even "#1" gives null.
        assertEquals("Could not parse color from value '#12345'.", CameraUtils.validateColorValue("fill-color", "#12345"));
        assertEquals("Could not parse color from value '#ggg'.", CameraUtils.validateColorValue("line-color", "#ggg"));
        assertNull(CameraUtils.validateColorValue("fill-opacity", "#1"));
        // The last argument picks the ending: true for operations that need a clustered GeoJSON
        // source, false for those that need any GeoJSON source.
        assertEquals("Source 'pts' is not a GeoJSON source. getClusterLeaves only applies to clustered GeoJSON sources.",
            CameraUtils.geoJsonSourceError("pts", "getClusterLeaves", true));
        assertEquals("Source 'pts' is not a GeoJSON source. querySourceFeatures only applies to GeoJSON sources.",
            CameraUtils.geoJsonSourceError("pts", "querySourceFeatures", false));
    }

    @Test
    public void knowsDeviceQuirksAndModes() {
        // Listed models are compared without regard to case, so "PIXEL 4A" matches the model Pixel
        // 4a. The Samsung entry "SM-A51" matches "sm-a515f", which begins with it, once the
        // manufacturer is samsung; SM-G991B does not match.
        ExtraSupportedSurfaceCombinationsQuirk.c.add("PIXEL 4A");
        ExtraSupportedSurfaceCombinationsQuirk.d.add("SM-A51");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 4a");
        assertTrue(CameraUtils.isExtraSurfaceCombinationsDevice());
        assertFalse(CameraUtils.isSamsungQuirkDevice());
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("sm-a515f");
        assertTrue(CameraUtils.isSamsungQuirkDevice());
        assertFalse(CameraUtils.isExtraSurfaceCombinationsDevice());
        ShadowBuild.setModel("SM-G991B");
        assertFalse(CameraUtils.isSamsungQuirkDevice());

        assertTrue(CameraUtils.isCompatibleMode(7) && CameraUtils.isCompatibleMode(26) && !CameraUtils.isCompatibleMode(5));
        assertTrue(CameraUtils.isSupportedOutputFormat(4) && !CameraUtils.isSupportedOutputFormat(3));
        assertTrue(CameraUtils.isAndroidOreoOrLater());

        // The first list holds a request with template 2 and one with AE mode 3. It reports true
        // only once StillCaptureFlashStopRepeatingQuirk is among the device quirks. A list whose
        // only request has AE mode 1 stays false even then.
        ArrayList<Request> flashStill = new ArrayList<>(List.of(new Request(Map.of(), new RequestTemplate(2)),
            new Request(Map.of(CaptureRequest.CONTROL_AE_MODE, 3), null)));
        ArrayList<Request> noFlash = new ArrayList<>(List.of(new Request(Map.of(CaptureRequest.CONTROL_AE_MODE, 1), new RequestTemplate(2))));
        assertFalse(CameraUtils.requiresFlashStopRepeating(flashStill));
        DeviceQuirks.QUIRKS.quirks.add(new StillCaptureFlashStopRepeatingQuirk());
        assertTrue(CameraUtils.requiresFlashStopRepeating(flashStill));
        assertFalse(CameraUtils.requiresFlashStopRepeating(noFlash));
    }

    @Test
    public void mapsCameraErrors() {
        // Each pair is an input code and the code expected from the mapped error. Seven inputs map
        // to 6 and two map to 2. A code outside the table, such as 42, maps to null.
        int[][] codes = {{0, 6}, {5, 6}, {7, 6}, {8, 6}, {11, 6}, {12, 6}, {13, 6}, {1, 2}, {6, 2}, {2, 1}, {3, 5}, {4, 3}, {9, 4}, {10, 7}};
        for (int[] code : codes) {
            assertEquals(code[1], CameraUtils.mapCameraError(code[0]).getCode());
        }
        assertNull(CameraUtils.mapCameraError(42));
    }

    @Test
    public void reads3AModes() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1, 2, 5});
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[] {1, 3});
        Camera2CameraMetadata camera = new Camera2CameraMetadata(characteristics);
        // AF modes were never set, yet they read back as the single mode 0. selectSupportedMode
        // keeps 2 because the AE list holds it. It turns 3, which is missing from the AE list
        // though present in the AWB list, into 1, and with no modes set at all it gives 0.
        assertEquals(List.of(0, 1, 2, 5), CameraUtils.getAeAvailableModes(camera));
        assertEquals(List.of(0), CameraUtils.getAfAvailableModes(camera));
        assertEquals(List.of(1, 3), CameraUtils.getAwbAvailableModes(camera));
        assertEquals(2, CameraUtils.selectSupportedMode(camera, 2));
        assertEquals(1, CameraUtils.selectSupportedMode(camera, 3));
        // True because the AE list contains 5; the bare metadata has no modes and gives false.
        assertTrue(CameraUtils.isExternalFlashAeModeSupported(camera));
        Camera2CameraMetadata bare = new Camera2CameraMetadata(ShadowCameraCharacteristics.newCameraCharacteristics());
        assertEquals(0, CameraUtils.selectSupportedMode(bare, 3));
        assertFalse(CameraUtils.isExternalFlashAeModeSupported(bare));
    }

    @Test
    public void simulatesAddingUseCases() throws Exception {
        CameraInfoInternal info = fake(CameraInfoInternal.class, (p, m, a) -> m.getName().equals("getCameraId") ? "0" : null);
        List<Object> configs = new ArrayList<>();
        CameraInternal camera = fake(CameraInternal.class, (p, m, a) -> m.getName().equals("getCameraInfoInternal") ? info : configs.add(a[0]) ? null : null);
        b0.r1_2 session = new b0.r1_2(List.of(), List.of("Preview", "ImageCapture", "VideoCapture"), new Range<>(30, 30));
        d0.c_2 group = new d0.c_2(java.util.Set.of("HDR"));
        // useCaseDeps is null here because the reset runs after every test, and the call must
        // refuse with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> CameraUtils.simulateAddUseCases(info, session, group));

        CameraRepository repository = new CameraRepository();
        // The repository holds the fake camera under "0", the identifier that info's getCameraId
        // answers.
        repository.cameras.put("0", camera);
        CameraUtils.useCaseDeps = new b0.z_2(null);
        CameraUtils.useCaseDeps.g = repository;
        CameraUtils.simulateAddUseCases(info, session, group);
        // configs collects the first argument of every other call made on the fake camera. Exactly
        // one such call is expected, carrying the default camera config.
        assertEquals(List.of(CameraConfigs.defaultConfig()), configs);
        b0.r1_2 tooMany = new b0.r1_2(List.of(), List.of("Preview", "ImageCapture", "VideoCapture", "ImageAnalysis"), null);
        CameraUseCaseAdapter.CameraException refused = assertThrows(CameraUseCaseAdapter.CameraException.class, () -> CameraUtils.simulateAddUseCases(info, tooMany, group));
        assertTrue(refused.getCause() instanceof IllegalArgumentException);
    }

    /** An input device (a source) with channel index masks (1, 2, 6 channels for 0x1, 0x3, 0x3f). */
    private static AudioDeviceInfo mic(int type, int... indexMasks) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // The built device's port is edited through reflection. Its type becomes the input form of
        // the given type, its role 1, its channel masks none and its index masks the given ones,
        // so only index masks describe its channels.
        Object port = ReflectionHelpers.getField(device, "mPort");
        ReflectionHelpers.setField(port, "mType", AudioDeviceInfo.convertDeviceTypeToInternalInputDevice(type));
        ReflectionHelpers.setField(port, "mRole", 1);
        ReflectionHelpers.setField(port, "mChannelMasks", new int[0]);
        ReflectionHelpers.setField(port, "mChannelIndexMasks", indexMasks);
        return device;
    }

    @Test
    public void choosesAnAudioEncoder() throws Exception {
        // PCM16BITS comes back as the plain AudioEncoder, with an audio/raw format at the
        // requested 16000 sample rate.
        f5.ChosenAudioEncoder raw = CameraUtils.createAudioEncoder(new g5.AudioConfig(g5.AudioEncoderType.PCM16BITS, 16000, 1, null), null);
        assertEquals(e5.AudioEncoder.class, raw.encoder.getClass());
        assertEquals("audio/raw", raw.format.getString(MediaFormat.KEY_MIME));
        assertEquals(16000, raw.format.getInteger(MediaFormat.KEY_SAMPLE_RATE));

        // Registers the only AAC encoder the shadow codec list knows, with a 44100 Hz, two-channel
        // format.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.aac.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)).build()).build());
        AudioDeviceInfo device = mic(AudioDeviceInfo.TYPE_BUILTIN_MIC, 0x1, 0x3, 0x3f);
        // The config asks for 4 channels from a mic whose masks give 1, 2 and 6. The result uses
        // the registered codec with 2 channels.
        f5.ChosenAudioEncoder encoded = CameraUtils.createAudioEncoder(new g5.AudioConfig(g5.AudioEncoderType.AAC_LC, 44100, 4, device), null);
        assertEquals("c2.test.aac.encoder", ((e5.CodecAudioEncoder) encoded.encoder).codecName);
        assertEquals(2, encoded.config.channelCount);
        // No FLAC encoder is registered, so the lookup fails with a message starting "No codec
        // found for given config".
        Exception none = assertThrows(Exception.class, () -> CameraUtils.createAudioEncoder(new g5.AudioConfig(g5.AudioEncoderType.FLAC, 44100, 2, device), null));
        assertTrue(none.getMessage().startsWith("No codec found for given config"));
    }

    @Test
    public void picksTheAudioFormatOfEachEncoder() {
        // The table is indexed by ordinal, so it must follow the declaration order of
        // AudioEncoderType and grow with it. A new constant past the end would throw
        // ArrayIndexOutOfBoundsException.
        String[] mimes = {"audio/mp4a-latm", "audio/mp4a-latm", "audio/mp4a-latm", "audio/3gpp", "audio/amr-wb", "audio/flac",
            "audio/raw", "audio/opus", "audio/raw"};
        for (g5.AudioEncoderType encoder : g5.AudioEncoderType.values()) {
            assertEquals(encoder.name(), mimes[encoder.ordinal()], CameraUtils.createAudioCodec(encoder).mimeType());
        }
    }

    @Test
    public void listsInputMicrophones() {
        Context context = RuntimeEnvironment.getApplication();
        List<AudioDeviceInfo> inputs = new ArrayList<>();
        // Of five input devices, only the built-in mic and the USB headset are expected back, in
        // the order given; types 18, 25 and 28 are dropped.
        for (int type : new int[] {AudioDeviceInfo.TYPE_BUILTIN_MIC, 18, 25, 28, AudioDeviceInfo.TYPE_USB_HEADSET}) {
            inputs.add(mic(type, 0x1));
        }
        shadowOf(context.getSystemService(AudioManager.class)).setInputDevices(inputs);
        List<Integer> kept = new ArrayList<>();
        for (Object device : CameraUtils.getInputAudioDevices(context)) {
            kept.add(((AudioDeviceInfo) device).getType());
        }
        assertEquals(List.of(AudioDeviceInfo.TYPE_BUILTIN_MIC, AudioDeviceInfo.TYPE_USB_HEADSET), kept);
    }

    @Test
    public void createsChannelsByCapacity() {
        // capacity, overflow, how many of 100 offers are taken, the first element received (0 = none)
        Object[][] rules = {{Integer.MAX_VALUE, BufferOverflow.SUSPEND, 100, 1}, {0, BufferOverflow.SUSPEND, 0, 0}, {0, BufferOverflow.DROP_OLDEST, 100, 100},
            {-1, BufferOverflow.SUSPEND, 100, 100}, {-2, BufferOverflow.SUSPEND, 64, 1}, {-2, BufferOverflow.DROP_OLDEST, 100, 100},
            {5, BufferOverflow.SUSPEND, 5, 1}, {5, BufferOverflow.DROP_OLDEST, 100, 96}};
        // Worked cases from the table: with capacity 5 and DROP_OLDEST all 100 offers succeed but
        // only the last five stay, so 96 is received first. With SUSPEND, only the first five fit
        // and 1 comes first. Capacity 0 with SUSPEND takes nothing, since no receiver waits.
        // Capacity -2 with SUSPEND accepts 64 offers.
        for (Object[] rule : rules) {
            j7.h_2 channel = CameraUtils.createChannel((Integer) rule[0], (BufferOverflow) rule[1], null, 0);
            int taken = 0;
            for (int i = 1; i <= 100; i++) {
                taken += channel.offer(i) ? 1 : 0;
            }
            Object first = channel.C();
            assertEquals(Arrays.toString(rule), rule[2], taken);
            assertEquals(Arrays.toString(rule), rule[3], first instanceof j7.n_2 ? 0 : first);
        }
        // A nonzero last argument still gives a channel that accepts an offer. Capacity -1 with
        // DROP_OLDEST is refused with IllegalArgumentException.
        assertTrue(CameraUtils.createChannel(5, BufferOverflow.DROP_OLDEST, null, 2).offer(1));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.createChannel(-1, BufferOverflow.DROP_OLDEST, null, 0));
    }

    @Test
    public void copiesStreamsAndInternsKeys() throws IOException {
        byte[] data = new byte[10_000];
        Arrays.fill(data, (byte) 7);
        File file = File.createTempFile("copy", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            CameraUtils.copyStream(new ByteArrayInputStream(data), out, 4096);
            // This write succeeds only if copyStream left the output stream open, and the extra
            // byte brings the file to 10,001 bytes.
            out.write(9);
        }
        byte[] copied = Files.readAllBytes(file.toPath());
        assertEquals(10_001, copied.length);
        assertArrayEquals(data, Arrays.copyOf(copied, 10_000));

        // Equality is by identity and every hash is 1, so two fakes share a hash and differ only
        // under equals.
        InvocationHandler identity = (p, m, a) -> m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 1 : null;
        KClass ints = fake(KClass.class, identity);
        u.t0_2 key = CameraUtils.getOrCreate("test.key", ints);
        // The same name with the same class returns the same key object. The same name with a
        // different class is refused with IllegalStateException.
        assertTrue(key == CameraUtils.getOrCreate("test.key", ints));
        assertThrows(IllegalStateException.class, () -> CameraUtils.getOrCreate("test.key", fake(KClass.class, identity)));
    }

    private static SSLSession session(String cipher, String protocol) {
        // Peer certificates throw SSLPeerUnverifiedException and local certificates answer null.
        // The handshake is expected to turn both into empty lists.
        return fake(SSLSession.class, (p, m, a) -> switch (m.getName()) {
            case "getCipherSuite" -> cipher;
            case "getProtocol" -> protocol;
            case "getPeerCertificates" -> throw new SSLPeerUnverifiedException("no peer");
            default -> null;
        });
    }

    @Test
    public void readsTheTlsHandshake() {
        okhttp3.Handshake handshake = CameraUtils.createTlsHandshake(session("TLS_AES_128_GCM_SHA256", "TLSv1.3"));
        assertEquals("TLSv1.3", handshake.tlsVersion().javaName());
        assertEquals("TLS_AES_128_GCM_SHA256", handshake.cipherSuite().javaName());
        assertEquals(List.of(), handshake.localCertificates());
        assertEquals(List.of(), handshake.peerCertificates());
        // A cipher suite of SSL_NULL_WITH_NULL_NULL or a protocol of NONE fails with IOException.
        // A missing cipher suite fails with IllegalStateException.
        assertThrows(IOException.class, () -> CameraUtils.createTlsHandshake(session("SSL_NULL_WITH_NULL_NULL", "TLSv1.2")));
        assertThrows(IOException.class, () -> CameraUtils.createTlsHandshake(session("TLS_AES_128_GCM_SHA256", "NONE")));
        assertThrows(IllegalStateException.class, () -> CameraUtils.createTlsHandshake(session(null, "TLSv1.3")));
    }

    @Test
    public void encodesALengthDelimitedField() {
        ByteBuffer payload = ByteBuffer.allocate(300);
        ByteBuffer out = CameraUtils.encodeLengthDelimited(new m2.MessageField(1, payload));
        // Worked: tag 0x0A is field 1 shifted left three bits plus wire type 2. The length 300 as
        // a varint is 0xAC 0x02: the low seven bits, 44, with the continuation bit set, then 2.
        // Three header bytes plus 300 payload bytes give 303.
        assertEquals(303, out.remaining());
        assertArrayEquals(new byte[] {0x0A, (byte) 0xAC, 0x02}, new byte[] {out.get(), out.get(), out.get()});
        // Encoding leaves the payload's position at 0, so the same buffer can still be read from
        // its start.
        assertEquals(0, payload.position());
        ByteBuffer small = CameraUtils.encodeLengthDelimited(new m2.MessageField(2, ByteBuffer.wrap(new byte[] {1, 2})));
        // Field 2 gives tag 0x12, then length 2 and the two bytes. An empty payload is refused
        // with IllegalArgumentException.
        assertArrayEquals(new byte[] {0x12, 2, 1, 2}, Arrays.copyOf(small.array(), small.limit()));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.encodeLengthDelimited(new m2.MessageField(1, ByteBuffer.allocate(0))));
    }
}
