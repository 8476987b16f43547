// Stand-in for Flutter's FlutterView: attached to an engine it uses the engine's messenger and makes
// its text input plugin and keyboard manager (ComponentHolder kind 19), which sees each key event
// dispatched to the view first. It also takes the mouse cursor's pointer icon.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import app.dispatch.ComponentHolder;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugin.mouse.MouseCursorPlugin;

public class FlutterView extends View implements KeyboardManager.ViewDelegate, MouseCursorPlugin.MouseCursorViewDelegate {
    public TextInputPlugin textInputPlugin;
    public ComponentHolder keyboardManager;
    private FlutterEngine engine;

    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        this.engine = engine;
        textInputPlugin = new TextInputPlugin(this);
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
