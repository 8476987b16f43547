// Stand-in for a shrunk kotlinx dispatcher object (plain name coroutines.Dispatcher); no job reads it.
package coroutines;

public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();
}
