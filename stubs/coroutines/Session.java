// Stand-in for a shrunk kotlinx session type (plain name coroutines.Session); no job reads it.
package coroutines;

public class Session {
}
