// Stand-in for AndroidX core's FontRequestWorker.TypefaceResult (plain name fonts.TypefaceResult):
// result 0 = the typeface was loaded, else the failure reason.
package fonts;

import android.graphics.Typeface;

public class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
