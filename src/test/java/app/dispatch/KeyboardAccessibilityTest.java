package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.editing.c_2;
import io.flutter.view.d_2;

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
    private final List<Object> root = new ArrayList<>();
    private final p5.o_2 view = new p5.o_2(context);

    /** An input method connected to the focused text field. */
    @Implements(InputMethodManager.class)
    public static class AcceptingText extends ShadowInputMethodManager {
        @Implementation
        protected boolean isAcceptingText() {
            return true;
        }
    }

    @Test
    public void accessibility() {
        ComponentHolder channel = engine.getAccessibilityChannel();
        assertEquals("flutter/accessibility", ((ComponentHolder) channel.source).holder);
        channel.dispatchSemanticsAction(3, d_2.TAP);
        channel.dispatchSemanticsActionWithData(4, d_2.SET_TEXT, "hi");
        List<Object[]> sent = ((FlutterJNI) channel.holder).semanticsActions;
        assertArrayEquals(new Object[]{3, d_2.TAP, null}, sent.get(0));
        assertArrayEquals(new Object[]{4, d_2.SET_TEXT, "hi"}, sent.get(1));
    }

    /** Both responders answer unhandled (no Dart handler): the event goes to the root view, and back in it passes Flutter. */
    @Test
    public void keyboardRedispatch() {
        attach();
        KeyEvent a = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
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
        c_2 field = new c_2(view, info);
        view.q.j = field;
        field.d.append("abc\ndef");
        Selection.setSelection(field.d, 5, 7);
        key(KeyEvent.KEYCODE_X);
        assertEquals("abc\ndx", field.d.toString());
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, Selection.getSelectionEnd(field.d));
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(6, Selection.getSelectionStart(field.d));
        key(KeyEvent.KEYCODE_ENTER);
        assertEquals(EditorInfo.IME_ACTION_DONE, field.f);
        assertEquals(List.of(), root);
    }

    private void key(int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private void attach() {
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                root.add(event);
                root.add(view.keyboardManager.handleKeyEvent(event));
                return true;
            }
        };
        parent.addView(view);
        view.attachToFlutterEngine(engine);
    }
}
