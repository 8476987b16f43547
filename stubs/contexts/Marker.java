// Stand-in for a shrunk kotlin object (plain name contexts.Marker); no job reads it.
package contexts;

public final class Marker {
    public static final Marker INSTANCE = new Marker();
}
