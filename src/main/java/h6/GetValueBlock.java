/*
 * Reads a single key from the preferences file and answers its value only when the stored form
 * matches the type that kind asks for. The prefixed string forms are the ones the set blocks
 * write.
 */
package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.coroutines.Continuation;

/**
 * Reads one preference: kind 0 a bool, 1 a double, 2 an int as Long, 3 a platform-encoded list, 4 a string, 5 a list that Dart encoded (as Dart's string). Null when the key is absent or holds another type.
 */
public final class GetValueBlock extends PreferencesBlock {
    public final String key;
    public final int kind;

    public GetValueBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, String key, Continuation completion, int kind) {
        super(owner, options, completion);
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new GetValueBlock(owner, options, key, completion, kind);
    }

    @Override
    Object run(SharedPreferences prefs, ListEncoder encoder) {
        Object value = prefs.getAll().get(key);
        // plain is false only for a string that decodeValue turns into another object, so a
        // prefixed double or list is not answered as a string.
        boolean plain = !(value instanceof String) || encoder.decodeValue(value) == value;
        switch (kind) {
            case 0:
                return value instanceof Boolean ? value : null;
            case 1:
                // Doubles are stored as prefixed strings, so the prefix marks them and decodeValue
                // turns them back.
                return value instanceof String && ((String) value).startsWith(ListEncoder.DOUBLE_PREFIX) ? encoder.decodeValue(value) : null;
            case 2:
                return value instanceof Long ? value : null;
            case 3:
                return value instanceof String && ((String) value).startsWith(ListEncoder.LIST_PREFIX) ? encoder.decodeValue(value) : null;
            case 4:
                return value instanceof String && plain ? value : null;
            default:
                // The prefix is cut off and Dart's encoded text goes back as is, e.g.
                // JSON_LIST_PREFIX + "abc" answers "abc".
                return value instanceof String && ((String) value).startsWith(ListEncoder.JSON_LIST_PREFIX) ? ((String) value).substring(ListEncoder.JSON_LIST_PREFIX.length()) : null;
        }
    }
}
