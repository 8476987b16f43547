/*
 * Drives MultiPurposeHolder instances through each role they play, calling them as CameraX, the
 * futures library, a provider, a Kotlin flow or an event source would. Image and plane build
 * in-memory ImageProxy inputs. Each Image records whether it was closed, so the tests can check
 * that the holder released it, including when it fails. input wraps an image in a Packet with a
 * fixed 4x2 size, full-frame crop, 90-degree rotation and quality 95. findJpegEndOffset changes
 * global quirk lists and clears them in a finally block, so later tests do not inherit them.
 */
package app.maplibre.bridge;

import static org.junit.Assert.*;

import android.graphics.*;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.imagecapture.Image2JpegBytes;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.ListFuture;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.camera.core.processing.Packet;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.nio.ByteBuffer;
import java.util.*;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** MultiPurposeHolder's CameraX, Dagger, flow and event roles, each called as its library calls it. */
@RunWith(RobolectricTestRunner.class)
public class MultiPurposeHolderTest {
    /**
     * A minimal ImageProxy over the planes it is given; closed flips to true on close() so tests
     * can assert release.
     */
    static final class Image implements ImageProxy {
        final PlaneProxy[] planes;
        boolean closed;

        Image(PlaneProxy... planes) {
            this.planes = planes;
        }

        /**
         * Single-plane image from raw byte values: the row stride equals the byte count and the
         * pixel stride is 1, so the whole input is one tightly packed row.
         */
        Image(int... bytes) {
            this(plane(bytes.length, 1, bytes));
        }

        public PlaneProxy[] getPlanes() {
            return planes;
        }

        public void close() {
            closed = true;
        }
    }

    /**
     * Each int is narrowed to a byte, so 0xFF is stored as -1; the plane reports the given strides
     * unchanged.
     */
    static ImageProxy.PlaneProxy plane(int rowStride, int pixelStride, int... bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        for (int b : bytes) {
            buffer.put((byte) b);
        }
        // Rewinds to position 0 after filling; otherwise the buffer would report no remaining
        // bytes to whoever reads the plane.
        buffer.rewind();
        return new ImageProxy.PlaneProxy() {
            public ByteBuffer getBuffer() {
                return buffer;
            }

            public int getRowStride() {
                return rowStride;
            }

            public int getPixelStride() {
                return pixelStride;
            }
        };
    }

    /**
     * The Packet carries an Exif built from null, the given format, a 4x2 size, a crop of the
     * whole 4x2 frame, rotation 90 and an identity matrix; 95 is the JPEG quality of the input.
     */
    static Image2JpegBytes.In input(Image image, int format) {
        return new Image2JpegBytes.In(new Packet(image, new Exif(null), format, new Size(4, 2), new Rect(0, 0, 4, 2), 90, new Matrix(), null), 95);
    }

    @Test
    public void processImage() throws Exception {
        MultiPurposeHolder plain = new MultiPurposeHolder(new Quirks(new ArrayList<>()), 0);
        MultiPurposeHolder quirky = new MultiPurposeHolder(new Quirks(List.of(new IncorrectJpegMetadataQuirk())), 0);
        // A broken segment chain (00 00 after SOI); the data restarts at the later SOI.
        int[] broken = {0xFF, 0xD8, 0, 0, 0xFF, 0xD8, 0xFF, 0xD9};
        // Without the metadata quirk, both formats pass through with their format kept and all 8
        // bytes intact, broken chain included; the image is still closed.
        for (int format : new int[]{256, 4101}) {
            Image image = new Image(broken);
            Packet out = (Packet) plain.processImage(input(image, format));
            assertEquals(format, out.getFormat());
            assertEquals(8, ((byte[]) out.getData()).length);
            assertTrue(image.closed);
        }
        // With IncorrectJpegMetadataQuirk the bytes before the second SOI are dropped, leaving FF
        // D8 FF D9, which as signed Java bytes read -1, -40, -1, -39.
        Image image = new Image(broken);
        assertArrayEquals(new byte[]{-1, -40, -1, -39}, (byte[]) ((Packet) quirky.processImage(input(image, 256))).getData());
        assertTrue(image.closed);
        // A readable chain up to SOS keeps every byte.
        assertEquals(6, ((byte[]) ((Packet) quirky.processImage(input(new Image(0xFF, 0xD8, 0xFF, 0xDA, 0, 2), 256))).getData()).length);
        // YUV 4x2, red on the left half and blue on the right, encodes to a 4x2 JPEG with its Exif.
        Image yuv = new Image(plane(4, 1, 76, 76, 29, 29, 76, 76, 29, 29), plane(2, 1, 85, 255), plane(2, 1, 255, 107));
        // Format 35 takes the encoding path instead of pass-through; the result is re-tagged as
        // format 256 and keeps the packet's rotation.
        Packet jpeg = (Packet) plain.processImage(input(yuv, 35));
        assertTrue(yuv.closed);
        assertEquals(256, jpeg.getFormat());
        assertEquals(90, jpeg.getRotationDegrees());
        // The Exif wrapper now holds a real exif object, so metadata was attached to the encoded
        // bytes.
        assertNotNull(jpeg.getExif().exif);
        // JPEG is lossy, so the colour checks use wide margins (above 200, below 60) and not exact
        // values; corner pixels are sampled away from the red/blue boundary.
        Bitmap decoded = BitmapFactory.decodeByteArray((byte[]) jpeg.getData(), 0, ((byte[]) jpeg.getData()).length);
        assertEquals(4, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        int red = decoded.getPixel(0, 0);
        int blue = decoded.getPixel(3, 1);
        assertTrue(Color.red(red) > 200 && Color.blue(red) < 60);
        assertTrue(Color.blue(blue) > 200 && Color.red(blue) < 60);
        Image other = new Image(0);
        // Format 1 is neither a JPEG nor YUV input here, so processImage throws
        // IllegalArgumentException; the next assertion shows the image is closed even on that
        // path.
        assertThrows(IllegalArgumentException.class, () -> plain.processImage(input(other, 1)));
        assertTrue(other.closed);
    }

    @Test
    public void findJpegEndOffset() {
        // Both the global quirk list and the quirk's model list are static, which is why the
        // finally block clears them.
        DeviceQuirks.QUIRKS.quirks.add(new LargeJpegImageQuirk());
        LargeJpegImageQuirk.a.add("SM-A520F");
        try {
            MultiPurposeHolder trim = new MultiPurposeHolder(28, (byte) 0);
            // SOI, APP0 (length 4), SOS (length 2), 2 bytes of scan, EOI, 4 bytes of padding.
            byte[] padded = {-1, -40, -1, -32, 0, 4, 0, 0, -1, -38, 0, 2, 0x11, 0x22, -1, -39, 0, 0, 0, 0};
            ShadowBuild.setBrand("samsung");
            ShadowBuild.setModel("sm-a520f");
            // With the quirk active for this device the scan stops after EOI at offset 16, and the
            // lowercase model still matches the uppercase entry.
            assertEquals(16, trim.findJpegEndOffset(padded));
            ShadowBuild.setModel("SM-G991B");
            // For a model not in the list no trimming happens and the full length 20 comes back.
            assertEquals(20, trim.findJpegEndOffset(padded));
        } finally {
            DeviceQuirks.QUIRKS.quirks.clear();
            LargeJpegImageQuirk.a.clear();
        }
    }

    @Test
    public void streamConfigs() {
        Size size = new Size(640, 480);
        // The map advertises a single YUV output size; PRIVATE shows up next to YUV in the format
        // list because the built map reports it.
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.YUV_420_888, size).build();
        MultiPurposeHolder configs = new MultiPurposeHolder(2, (Object) map);
        assertArrayEquals(new Integer[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888}, configs.getOutputFormats());
        assertArrayEquals(new Size[]{size}, configs.getOutputSizes(ImageFormat.YUV_420_888));
        // With no map every query degrades instead of throwing: null for each list and 0 for the
        // frame duration.
        MultiPurposeHolder none = new MultiPurposeHolder(2, (Object) null);
        assertNull(none.getOutputFormats());
        assertNull(none.getOutputSizes(ImageFormat.YUV_420_888));
        assertNull(none.getHighResolutionOutputSizes(ImageFormat.YUV_420_888));
        assertEquals(0L, none.getOutputMinFrameDuration(ImageFormat.YUV_420_888, size));
    }

    @Test
    public void futureGlue() throws Exception {
        FutureChain chain = new FutureChain();
        MultiPurposeHolder resolver = new MultiPurposeHolder(18, (Object) chain);
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        // attachCompleter stores the completer inside the future and returns a debug string
        // starting with the future's class name.
        assertTrue(((String) resolver.attachCompleter(completer)).startsWith("FutureChain["));
        assertSame(completer, chain.mCompleter);
        // A future accepts only one completer; a second attach throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(new CallbackToFutureAdapter.Completer()));
        ListFuture list = new ListFuture();
        // ListFuture keeps the completer in mResultNotifier instead of mCompleter.
        assertTrue(((String) new MultiPurposeHolder(17, (Object) list).attachCompleter(completer)).startsWith("ListFuture["));
        assertSame(completer, list.mResultNotifier);
        // The future's callback sets or fails the completer it holds.
        new MultiPurposeHolder(18, (Object) completer).onSuccess("jpeg");
        assertEquals("jpeg", completer.value);
        CallbackToFutureAdapter.Completer failing = new CallbackToFutureAdapter.Completer();
        Exception error = new Exception("no camera");
        new MultiPurposeHolder(18, (Object) failing).onFailure((Throwable) error);
        assertSame(error, failing.error);
        // apply runs the wrapped function and returns its value as a future: 3 * 2 = 6.
        Function twice = x -> (Integer) x * 2;
        assertEquals(6, new MultiPurposeHolder(18, (Object) twice).apply(3).get());
    }

    @Test
    public void delegateProvider() {
        MultiPurposeHolder delegate = new MultiPurposeHolder(19, (Object) null);
        // get fails with IllegalStateException until a callback has been set.
        assertThrows(IllegalStateException.class, delegate::get);
        MultiPurposeHolder.setCallbackOnce(delegate, () -> "config");
        assertEquals("config", delegate.get());
        // The callback can be set once only; a second setCallbackOnce throws and the first value
        // stays.
        assertThrows(IllegalStateException.class, () -> MultiPurposeHolder.setCallbackOnce(delegate, () -> "other"));
    }

    @Test
    public void safeFlow() throws Exception {
        // The block emits 1 and then 2 into the downstream collector; returning the second emit's
        // result passes on its suspension marker, if any.
        MultiPurposeHolder flow = new MultiPurposeHolder((Function2<FlowCollector<Object>, Continuation<? super kotlin.Unit>, Object>) (down, cont) -> {
            down.emit(1, cont);
            return down.emit(2, cont);
        });
        // toList collects into a fresh list and runBlocking drives the coroutine to completion, so
        // the order of emission is checked too.
        Function2<Object, Object, Object> collect = (scope, cont) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) cont);
        assertEquals(List.of(1, 2), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, collect));
    }

    @Test
    public void eventsAndDtmf() {
        List<Object> heard = new ArrayList<>();
        // The holder wraps a ValueSink; dispatching the event hands its payload "tap" to the sink
        // exactly once.
        new MultiPurposeHolder(3, (Object) (ValueSink) heard::add).e(new r7.i_2("tap"));
        assertEquals(List.of("tap"), heard);
        // isDtmfChar accepts digits 0-9, '#' and '*'; the letter, plus, space and slash are
        // rejected.
        for (char c : "0123456789#*".toCharArray()) {
            assertTrue(MultiPurposeHolder.isDtmfChar(c));
        }
        for (char c : "A+ /".toCharArray()) {
            assertFalse(MultiPurposeHolder.isDtmfChar(c));
        }
    }
}
