package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/** A writer of encoded frames (a muxer's role): selectTrack adds a track, onOutputBuffer writes a sample. */
public interface Emitter extends disposal.Disposable {
    int selectTrack(MediaFormat format);

    void onOutputBuffer(int index, ByteBuffer buffer, MediaCodec.BufferInfo info);

    void start();
}
