// Stand-in for Media3's Metadata, for its Entry: one metadata entry.
package androidx.media3.common;

public final class Metadata {
    private Metadata() {
    }

    public interface Entry {
    }
}
