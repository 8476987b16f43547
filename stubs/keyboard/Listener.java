// Stand-in for Flutter's KeyboardManager.Responder (shrunk p5.u_2): onKeyEvent handles one key
// event and answers the callback once.
package keyboard;

import android.view.KeyEvent;

import keyhandling.KeyEventCallback;

public interface Listener {
    void onKeyEvent(KeyEvent event, KeyEventCallback callback);
}
