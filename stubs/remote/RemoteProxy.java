// Stand-in for Play Services' location service proxy (shrunk name remote.RemoteProxy).
package remote;

public class RemoteProxy extends binder.BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public RemoteProxy(android.os.IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
