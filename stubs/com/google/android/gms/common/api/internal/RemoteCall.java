// Stand-in for Play Services' RemoteCall: accept(client, listener) runs a call on the connected
// client.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object listener);
}
