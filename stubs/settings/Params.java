// Stand-in for a shrunk settings object that FlutterInjector builds beside the loader (role not
// shown by the code): it keeps the int it is built with.
package settings;

public class Params {
    public final int value;

    public Params(int value) {
        this.value = value;
    }
}
