// Stand-in for Flutter's LocalizationPlugin: its context, and localeFromString, which reads a
// "lang[-_]script?[-_]region?" tag.
package io.flutter.plugin.localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    public static Locale localeFromString(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
