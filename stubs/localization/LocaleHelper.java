// Stand-in for Flutter's LocalizationPlugin (shrunk name localization.LocaleHelper): its context,
// and parseLocale, which reads a "lang[-_]script?[-_]region?" tag.
package localization;

import android.content.Context;

import java.util.Locale;

public class LocaleHelper {
    public final Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
