/*
 * Tests the accessibility channel and key routing of a FlutterView attached to a FlutterEngine.
 * The accessibility test reads the actions the channel handed to FlutterJNI. The keyboard tests
 * put the view inside a parent whose dispatchKeyEvent records each event, with the keyboard
 * manager's answer for it, in root, so redispatched events become visible. The text-input test
 * installs a shadow that reports the input method as accepting text, so keys go to the connected
 * field and none reaches the parent.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.editing.InputConnectionAdaptor;
import io.flutter.view.AccessibilityBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardAccessibilityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FlutterEngine engine = new FlutterEngine(context);
    /**
     * Events that reached the parent, each followed by what the keyboard manager returned for it
     * there.
     */
    private final List<Object> root = new ArrayList<>();
    private final FlutterView view = new FlutterView(context);

    /** An input method connected to the focused text field. */
    @Implements(InputMethodManager.class)
    public static class AcceptingText extends ShadowInputMethodManager {
        @Implementation
        protected boolean isAcceptingText() {
            // Always true, so the view treats its input connection as active.
            return true;
        }
    }

    @Test
    public void accessibility() {
        ComponentHolder channel = engine.getAccessibilityChannel();
        // The channel's source is itself a holder whose holder field is the channel name.
        assertEquals("flutter/accessibility", ((ComponentHolder) channel.source).holder);
        channel.dispatchSemanticsAction(3, AccessibilityBridge.Action.TAP);
        channel.dispatchSemanticsActionWithData(4, AccessibilityBridge.Action.SET_TEXT, "hi");
        // Each action is recorded as id, action and data, with null data for the action sent
        // without any.
        List<Object[]> sent = ((FlutterJNI) channel.holder).semanticsActions;
        assertArrayEquals(new Object[]{3, AccessibilityBridge.Action.TAP, null}, sent.get(0));
        assertArrayEquals(new Object[]{4, AccessibilityBridge.Action.SET_TEXT, "hi"}, sent.get(1));
    }

    /** Both responders answer unhandled (no Dart handler): the event goes to the root view, and back in it passes Flutter. */
    @Test
    public void keyboardRedispatch() {
        attach();
        KeyEvent a = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // The view reports the key handled although no responder took it; the parent saw it once,
        // and there the keyboard manager let it pass with false.
        assertEquals(true, view.dispatchKeyEvent(a));
        assertEquals(List.of(a, false), root);
    }

    @Test
    @Config(shadows = AcceptingText.class)
    public void keyboardTextInput() {
        attach();
        EditorInfo info = new EditorInfo();
        info.inputType = EditorInfo.TYPE_CLASS_TEXT;
        info.imeOptions = EditorInfo.IME_ACTION_DONE;
        InputConnectionAdaptor field = new InputConnectionAdaptor(view, info);
        view.textInputPlugin.lastInputConnection = field;
        // Two lines of text, so the up and down keys have somewhere to move.
        field.mEditable.append("abc\ndef");
        // Offsets 5 to 7 select "ef", so the typed x replaces them and leaves the cursor at 6.
        Selection.setSelection(field.mEditable, 5, 7);
        key(KeyEvent.KEYCODE_X);
        assertEquals("abc\ndx", field.mEditable.toString());
        // Left goes from 6 to 5, column 1 of the second line, and up keeps that column on the
        // first line, offset 1.
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, Selection.getSelectionEnd(field.mEditable));
        // Down from offset 1 returns to 5, and right moves on to 6.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(6, Selection.getSelectionStart(field.mEditable));
        key(KeyEvent.KEYCODE_ENTER);
        assertEquals(EditorInfo.IME_ACTION_DONE, field.lastEditorAction);
        // No key in this test reached the parent.
        assertEquals(List.of(), root);
    }

    private void key(int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private void attach() {
        // Catches every event redispatched out of the view and returns true to end it there.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                root.add(event);
                root.add(view.keyboardManager.handleKeyEvent(event));
                return true;
            }
        };
        // The view needs a parent for redispatched keys to reach the override above.
        parent.addView(view);
        view.attachToFlutterEngine(engine);
    }
}
