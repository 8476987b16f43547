// Stand-in for AndroidX core's ResourcesCompat.FontCallback (shrunk name g.d_2): setTypeface =
// the font was retrieved, e = retrieval failed.
package g;

import android.graphics.Typeface;

public interface d_2 {
    void setTypeface(Typeface typeface);

    void e();
}
