package f2;

/**
 * Stand-in for DataStore's Preferences.Key under its shrunk name: a is the key's name.
 */
public final class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }
}
