// Stand-in for Media3's Mp4OrientationData: orientation = the rotation in degrees.
package androidx.media3.container;

import androidx.media3.common.Metadata;

public record Mp4OrientationData(int orientation) implements Metadata.Entry {
}
