// Stand-in for Media3's Mp4LocationData.
package androidx.media3.container;

import androidx.media3.common.Metadata;

public record Mp4LocationData(float latitude, float longitude) implements Metadata.Entry {
}
