// Stand-in for Flutter's EventChannel.StreamHandler (shrunk name a6.i_2): n = onListen.
package a6;

public interface i_2 {
    void n(Object arguments, h_2 events);

    void onCancel();
}
