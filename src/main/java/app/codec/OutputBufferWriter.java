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

/**
 * Writes one encoded output buffer to the muxer as a single sample.
 */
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
      int bufferIndex = this.trackIndex;
      java.nio.ByteBuffer bufferData = this.buffer;
      MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
      MuxerState muxerState = (MuxerState)encoder.muxerState;
      // The muxer state's owner must be active before a sample is written.
      JobKt.ensureActive(muxerState.owner);

      try {
         // Never taken; lets the handler below catch this checked exception
         if (false) {
            throw (MuxerException) null;
         }
         Muxer muxer = (Muxer)muxerState.muxer;
         long presentationTimeUs = bufferInfo.presentationTimeUs;
         int size = bufferInfo.size;
         int sourceFlags = bufferInfo.flags;
         HashMap flagNames = SampleFlags.flagNames;
         // Only the key-frame bit (1) and the end-of-stream bit (4) are copied; other MediaCodec
         // flags are dropped. For example, source flags 7 give 5.
         int it = sourceFlags & 1;
         int flags = 0 | (it == 1 ? 1 : 0);
         if ((sourceFlags & 4) == 4) {
            flags |= 4 ;
         }

         muxer.writeSampleData(bufferIndex, bufferData, new BufferInfo(presentationTimeUs, size, flags));
         return Unit.INSTANCE;
      } catch (MuxerException failure) {
         throw new RuntimeException((Throwable)failure);
      }
   }
}
