// Stand-in for Play Services' GmsClient: getService() is the connected service's proxy.
package com.google.android.gms.common.internal;

public abstract class GmsClient {
    private final Object service;

    protected GmsClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
