// Stand-in for Media3's MdtaMetadataEntry.
package androidx.media3.container;

import androidx.media3.common.Metadata;

public record MdtaMetadataEntry(String key, String value) implements Metadata.Entry {
}
