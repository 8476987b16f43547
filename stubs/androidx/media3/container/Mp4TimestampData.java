// Stand-in for Media3's Mp4TimestampData: creation and modification times, in seconds since
// 1904-01-01.
package androidx.media3.container;

import androidx.media3.common.Metadata;

public record Mp4TimestampData(long creationTimestampSeconds, long modificationTimestampSeconds) implements Metadata.Entry {
}
