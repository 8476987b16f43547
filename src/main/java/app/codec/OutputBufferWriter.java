/*
 * Writes one encoded sample from a MediaCodec output buffer to the encoder's muxer track when
 * invoked, so the write can be passed around as a Function0. The constructor captures the encoder,
 * track index, buffer and codec BufferInfo, and invoke() reads them back. It first stops if the
 * owning muxer state is no longer active. It then converts the codec metadata into the muxer's own
 * BufferInfo and writes the buffer. A MuxerException from the write comes out as an unchecked
 * RuntimeException, and a successful write returns Unit.
 */
package app.codec;

import android.media.MediaCodec;

import kotlinx.coroutines.JobKt;

import app.media.MuxerState;

import java.nio.ByteBuffer;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.media.flags.SampleFlags;

import androidx.media3.muxer.BufferInfo;
import androidx.media3.muxer.Muxer;
import androidx.media3.muxer.MuxerException;

import app.maplibre.bridge.BufferEncoder;

public final class OutputBufferWriter implements Function0 {
   public final BufferEncoder encoder;
   public final int trackIndex;
   public final java.nio.ByteBuffer buffer;
   public final MediaCodec.BufferInfo bufferInfo;

    public OutputBufferWriter(BufferEncoder encoder, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
      this.encoder = encoder;
      this.trackIndex = trackIndex;
      this.buffer = buffer;
      this.bufferInfo = bufferInfo;
   }

   @Override
   public final Object invoke() {
      BufferEncoder encoder = this.encoder;
      int trackIndex = this.trackIndex;
      java.nio.ByteBuffer bufferData = this.buffer;
      MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
      MuxerState muxerState = encoder.muxerState;
      // Throws a CancellationException once the muxer state's owner is no longer active, so
      // nothing is written after cancellation.
      JobKt.ensureActive(muxerState.owner);

      try {
         // Never taken; lets the handler below catch this checked exception
         if (false) {
            throw (MuxerException) null;
         }
         Muxer muxer = muxerState.muxer;
         // Timestamp and size are copied unchanged from the codec BufferInfo; only the flags are
         // rewritten below.
         long presentationTimeUs = bufferInfo.presentationTimeUs;
         int size = bufferInfo.size;
         int sourceFlags = bufferInfo.flags;
         HashMap flagNames = SampleFlags.flagNames;
         // Only the key-frame bit and the end-of-stream bit are copied; other MediaCodec flags are
         // dropped. For example, source flags 7 give 5.
         int keyFrame = sourceFlags & MediaCodec.BUFFER_FLAG_KEY_FRAME;
         int flags = keyFrame == MediaCodec.BUFFER_FLAG_KEY_FRAME ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
         if ((sourceFlags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
            flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
         }

         muxer.writeSampleData(trackIndex, bufferData, new BufferInfo(presentationTimeUs, size, flags));
         return Unit.INSTANCE;
      } catch (MuxerException failure) {
         // invoke() declares no checked exceptions, so the muxer failure is wrapped; callers
         // receive it as the RuntimeException's cause.
         throw new RuntimeException(failure);
      }
   }
}
