// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Resolver (shrunk name l1.j_2):
// u = attachCompleter, which returns a tag for the future's toString.
package l1;

public interface j_2 {
    Object u(i_2 completer);
}
