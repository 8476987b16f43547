// Stand-in for AndroidX core's FontsContractCompat.FontRequestCallback (plain name
// fontrequests.FontRequestCallback).
package fontrequests;

import android.graphics.Typeface;

public interface FontRequestCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
