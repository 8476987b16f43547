// Stand-in for Play Services' Feature (shrunk name i3.f_2): h = the features the last-location
// call needs. The stand-in client checks none, so the list is empty.
package i3;

public final class f_2 {
    public static final f_2[] h = {};

    private f_2() {
    }
}
