// Stand-in for javax.inject's Provider under its shrunk name (l5.b_2): get() = the instance.
package l5;

public interface b_2 {
    Object get();
}
