/*
 * Runs one deferred font step chosen by kind; only kind 7 is handled, passing value as a Typeface
 * to callback as a FontRequestCallback.
 */
package fonttasks;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/** The app's font kind-switch Runnable. Kind 7 hands the typeface to the callback. */
public final class TypefaceTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object value;

    public TypefaceTask(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((FontRequestCallback) callback).onTypefaceRetrieved((Typeface) value);
                return;
            default:
                // Any other kind fails with an exception naming it, e.g. kind 3 gives
                // "TypefaceTask kind 3".
                throw new UnsupportedOperationException("TypefaceTask kind " + kind);
        }
    }
}
