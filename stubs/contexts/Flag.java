// Stand-in for a shrunk kotlin object (plain name contexts.Flag); no job reads it.
package contexts;

public final class Flag {
    public static final Flag INSTANCE = new Flag();
}
