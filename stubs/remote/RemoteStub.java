// Stand-in for Play Services' location client (shrunk name remote.RemoteStub), connected to its
// service.
package remote;

public class RemoteStub extends com.google.android.gms.common.internal.GmsClient {
    public RemoteStub(RemoteProxy service) {
        super(service);
    }
}
