package io.flutter.plugins.sharedpreferences;

import java.util.Collections;
import java.util.List;

/**
 * The options Dart sends with each preferences call: the preferences file, or null for the app's
 * default file. On the channels it is the list of its fields.
 */
public final class SharedPreferencesPigeonOptions {
    private final String fileName;

    public SharedPreferencesPigeonOptions(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    static SharedPreferencesPigeonOptions fromList(List<Object> fields) {
        return new SharedPreferencesPigeonOptions((String) fields.get(0));
    }

    List<Object> toList() {
        return Collections.singletonList(fileName);
    }
}
