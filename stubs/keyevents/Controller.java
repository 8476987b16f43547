// Stand-in for Flutter's KeyEventChannel (shrunk z5.b_2): channel = the "flutter/keyevent" message
// channel (Flutter's codec there is JSON; the StandardMessageCodec stand-in carries the same maps).
package keyevents;

import app.dispatch.ComponentHolder;

public class Controller {
    public final ComponentHolder channel;

    public Controller(a6.g_2 messenger) {
        channel = new ComponentHolder(messenger, "flutter/keyevent", a6.x_2.a, 1);
    }
}
