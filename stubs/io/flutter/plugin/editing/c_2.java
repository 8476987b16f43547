// Stand-in for Flutter's InputConnectionAdaptor (io.flutter.plugin.editing.c_2): d = the edited
// text with its selection, e = the client's EditorInfo. d / e move the selection by a character /
// a text line (an unshifted move of a caret collapses it). f = the last editor action, which
// Flutter sends to Dart.
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class c_2 extends BaseInputConnection {
    public final SpannableStringBuilder d = new SpannableStringBuilder();
    public final EditorInfo e;
    public int f = -1;

    public c_2(View view, EditorInfo info) {
        super(view, true);
        e = info;
        Selection.setSelection(d, 0);
    }

    @Override
    public Editable getEditable() {
        return d;
    }

    public boolean d(boolean left, boolean shift) {
        int end = Selection.getSelectionEnd(d);
        if (end < 0) {
            return false;
        }
        return move(left ? Math.max(TextUtils.getOffsetBefore(d, end), 0) : Math.min(TextUtils.getOffsetAfter(d, end), d.length()), shift);
    }

    public boolean e(boolean up, boolean shift) {
        String s = d.toString();
        int end = Selection.getSelectionEnd(d);
        if (end < 0) {
            return false;
        }
        int lineStart = s.lastIndexOf('\n', end - 1) + 1;
        int column = end - lineStart;
        int next = s.indexOf('\n', end);
        int to;
        if (up) {
            to = lineStart == 0 ? 0 : Math.min(s.lastIndexOf('\n', lineStart - 2) + 1 + column, lineStart - 1);
        } else if (next < 0) {
            to = s.length();
        } else {
            int nextEnd = s.indexOf('\n', next + 1);
            to = Math.min(next + 1 + column, nextEnd < 0 ? s.length() : nextEnd);
        }
        return move(to, shift);
    }

    private boolean move(int to, boolean shift) {
        int start = Selection.getSelectionStart(d);
        if (start < 0) {
            return false;
        }
        setSelection(start == Selection.getSelectionEnd(d) && !shift ? to : start, to);
        return true;
    }

    @Override
    public boolean performEditorAction(int action) {
        f = action;
        return true;
    }
}
