// Stand-in for CameraX's Image2JpegBytes, here only its input In: getPacket() = the packet,
// getJpegQuality() = the JPEG quality.
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Packet;

public abstract class Image2JpegBytes {
    public static class In {
        private final Packet packet;
        private final int jpegQuality;

        public In(Packet packet, int jpegQuality) {
            this.packet = packet;
            this.jpegQuality = jpegQuality;
        }

        public Packet getPacket() {
            return packet;
        }

        public int getJpegQuality() {
            return jpegQuality;
        }
    }
}
