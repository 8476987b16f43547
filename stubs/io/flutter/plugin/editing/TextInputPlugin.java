// Stand-in for Flutter's TextInputPlugin: mImm = the view's InputMethodManager,
// lastInputConnection = the input connection made for the current text client.
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class TextInputPlugin {
    public final InputMethodManager mImm;
    public InputConnection lastInputConnection;

    public TextInputPlugin(View view) {
        mImm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
