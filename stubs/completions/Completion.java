// Stand-in for a shrunk kotlin object (plain name completions.Completion); no job reads it.
package completions;

public final class Completion {
    public static final Completion INSTANCE = new Completion();
}
