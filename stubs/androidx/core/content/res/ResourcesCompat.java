// Stand-in for AndroidX core's ResourcesCompat, for its FontCallback: onFontRetrieved = the font
// was retrieved, onFontRetrievalFailed = retrieval failed.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public interface FontCallback {
        void onFontRetrieved(Typeface typeface);

        void onFontRetrievalFailed();
    }
}
