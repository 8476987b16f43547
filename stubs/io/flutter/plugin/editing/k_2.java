// Stand-in for Flutter's TextInputPlugin (io.flutter.plugin.editing.k_2): b = the view's
// InputMethodManager, j = the input connection made for the current text client.
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class k_2 {
    public final InputMethodManager b;
    public InputConnection j;

    public k_2(View view) {
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
