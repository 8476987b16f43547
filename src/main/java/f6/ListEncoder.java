package f6;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * Kind 0 is the preferences' list encoder: a list of strings is stored as JSON. It also names the
 * prefixes that mark the values the preferences store as strings: a platform-encoded list, a list
 * that Dart encoded, and a double. Kinds 22 and 23 belong to the fragment manager (ComponentHolder
 * kind 11), which only creates them.
 */
public final class ListEncoder {
    public static final String LIST_PREFIX = "!list!";
    public static final String JSON_LIST_PREFIX = "!json!";
    public static final String DOUBLE_PREFIX = "!double!";

    public final Object owner;
    public final int kind;

    public ListEncoder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public String encode(List list) {
        return new Gson().toJson(list);
    }

    public List decode(String encoded) {
        return Arrays.asList(new Gson().fromJson(encoded, String[].class));
    }

    /** A stored value as Dart reads it: doubles and lists decoded, anything else as it is. */
    public Object decodeValue(Object stored) {
        if (stored instanceof String) {
            String value = (String) stored;
            if (value.startsWith(DOUBLE_PREFIX)) {
                return Double.valueOf(value.substring(DOUBLE_PREFIX.length()));
            }
            if (value.startsWith(LIST_PREFIX)) {
                return decode(value.substring(LIST_PREFIX.length()));
            }
            if (value.startsWith(JSON_LIST_PREFIX)) {
                return decode(value.substring(JSON_LIST_PREFIX.length()));
            }
        }
        return stored;
    }
}
