// Stand-in for Flutter's InputConnectionAdaptor: mEditable = the edited text with its selection,
// mEditorInfo = the client's EditorInfo. handleHorizontalMovement / handleVerticalMovement move the
// selection by a character / a text line (an unshifted move of a caret collapses it).
// lastEditorAction = the last editor action, which Flutter sends to Dart.
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class InputConnectionAdaptor extends BaseInputConnection {
    public final SpannableStringBuilder mEditable = new SpannableStringBuilder();
    public final EditorInfo mEditorInfo;
    public int lastEditorAction = -1;

    public InputConnectionAdaptor(View view, EditorInfo info) {
        super(view, true);
        mEditorInfo = info;
        Selection.setSelection(mEditable, 0);
    }

    @Override
    public Editable getEditable() {
        return mEditable;
    }

    public boolean handleHorizontalMovement(boolean left, boolean shift) {
        int end = Selection.getSelectionEnd(mEditable);
        if (end < 0) {
            return false;
        }
        return move(left ? Math.max(TextUtils.getOffsetBefore(mEditable, end), 0) : Math.min(TextUtils.getOffsetAfter(mEditable, end), mEditable.length()), shift);
    }

    /**
     * Moves by newline-separated lines of the raw text and keeps the column where the target line
     * is long enough; Flutter's adaptor lays the text out and moves by visual line.
     */
    public boolean handleVerticalMovement(boolean up, boolean shift) {
        String s = mEditable.toString();
        int end = Selection.getSelectionEnd(mEditable);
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
        int start = Selection.getSelectionStart(mEditable);
        if (start < 0) {
            return false;
        }
        setSelection(start == Selection.getSelectionEnd(mEditable) && !shift ? to : start, to);
        return true;
    }

    @Override
    public boolean performEditorAction(int action) {
        // This only records the action, where Flutter's adaptor sends it to the framework over the
        // text input channel.
        lastEditorAction = action;
        return true;
    }
}
