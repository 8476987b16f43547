// Stand-in for Play Services' RemoteCall (shrunk name io.flutter.view.o_2): accept(client,
// listener) runs a call on the connected client.
package io.flutter.view;

public interface o_2 {
    void accept(Object client, Object listener);
}
