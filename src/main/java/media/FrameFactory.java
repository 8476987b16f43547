package media;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/** Makes an encoded frame: a copy of the buffer's valid bytes with its presentation time and flags. */
public final class FrameFactory {
    private FrameFactory() {
    }

    public static Frame create(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        ByteBuffer source = buffer.duplicate();
        source.position(info.offset).limit(info.offset + info.size);
        byte[] data = new byte[info.size];
        source.get(data);
        return new Frame(data, info.presentationTimeUs, info.flags);
    }

    /** An encoded frame. */
    public static final class Frame {
        public final byte[] data;
        public final long timeUs;
        public final int flags;

        Frame(byte[] data, long timeUs, int flags) {
            this.data = data;
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }
}
