// Stand-in for Flutter's FlutterView (p5.o_2): attached to an engine it uses the engine's messenger
// and makes its text input plugin (q) and keyboard manager (ComponentHolder kind 19), which sees
// each key event dispatched to the view first.
package p5;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import app.dispatch.ComponentHolder;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public class o_2 extends View implements v_2 {
    public io.flutter.plugin.editing.k_2 q;
    public ComponentHolder keyboardManager;
    private FlutterEngine engine;

    public o_2(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        this.engine = engine;
        q = new io.flutter.plugin.editing.k_2(this);
        keyboardManager = new ComponentHolder(this);
    }

    @Override
    public BinaryMessenger getBinaryMessenger() {
        return engine.getDartExecutor();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (keyboardManager != null && keyboardManager.handleKeyEvent(event)) || super.dispatchKeyEvent(event);
    }
}
