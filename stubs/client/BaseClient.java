// Stand-in for Play Services' GmsClient (shrunk name client.BaseClient): getService() is the
// connected service's proxy.
package client;

public abstract class BaseClient {
    private final Object service;

    protected BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
