// Stand-in for Flutter's KeyboardManager.Responder (p5.u_2): c handles one key event and answers
// the callback once.
package p5;

import android.view.KeyEvent;

public interface u_2 {
    void c(KeyEvent event, h0.s0_2 callback);
}
