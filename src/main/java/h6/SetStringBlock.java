/*
 * Writes one string under key in one of three encodings picked by kind, each matching a read in
 * GetValueBlock: kind 0 pairs with its kind 5, kind 1 with kind 4, and the list form with kind 3.
 */
package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores a string: kind 0 a list that Dart encoded, behind the JSON list prefix; kind 1 a plain
 * string; any other kind (the list constructor) a list of strings, platform-encoded behind the list
 * prefix.
 */
public final class SetStringBlock extends PreferencesBlock {
    public final String key;
    public final Object value;
    public final int kind;

    /**
     * The list constructor fixes kind 2, which run handles in its default branch.
     */
    public SetStringBlock(ComponentHolder owner, List value, SharedPreferencesPigeonOptions options, String key, Continuation completion) {
        this(owner, options, key, value, completion, 2);
    }

    public SetStringBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, String key, String value, Continuation completion, int kind) {
        this(owner, options, key, (Object) value, completion, kind);
    }

    /**
     * value is held as Object so one field can carry either a String or a List, which run reads
     * according to kind.
     */
    private SetStringBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, String key, Object value, Continuation completion, int kind) {
        super(owner, options, completion);
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SetStringBlock(owner, options, key, this.value, completion, kind);
    }

    @Override
    Object run(SharedPreferences prefs, ListEncoder encoder) {
        String stored;
        switch (kind) {
            case 0:
                // Dart's encoded text is kept as is behind the prefix; GetValueBlock kind 5 strips
                // the prefix to hand it back.
                stored = ListEncoder.JSON_LIST_PREFIX + value;
                break;
            case 1:
                stored = (String) value;
                break;
            default:
                // The list is encoded by the shared ListEncoder, and GetValueBlock kind 3 decodes
                // it when it sees this prefix.
                stored = ListEncoder.LIST_PREFIX + encoder.encode((List) value);
                break;
        }
        prefs.edit().putString(key, stored).commit();
        return Unit.INSTANCE;
    }
}
