// Stand-in for Flutter's KeyEventChannel (z5.b_2): channel = the "flutter/keyevent" message channel
// (Flutter's codec there is JSON; the StandardMessageCodec stand-in carries the same maps).
package z5;

import app.dispatch.ComponentHolder;

public class b_2 {
    public final ComponentHolder channel;

    public b_2(a6.g_2 messenger) {
        channel = new ComponentHolder(messenger, "flutter/keyevent", a6.x_2.a, 1);
    }
}
