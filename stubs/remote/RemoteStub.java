// Stand-in for Play Services' location client (shrunk name remote.RemoteStub), connected to its
// service.
package remote;

public class RemoteStub extends client.BaseClient {
    public RemoteStub(RemoteProxy service) {
        super(service);
    }
}
