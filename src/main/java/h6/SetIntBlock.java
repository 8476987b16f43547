/*
 * Writes one integer under key as a long, which GetValueBlock kind 2 reads back only when it is
 * stored as a Long.
 */
package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores an int as a long (kind 0).
 */
public final class SetIntBlock extends PreferencesBlock {
    public final String key;
    public final long value;
    public final int kind;

    public SetIntBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, String key, long value, Continuation completion, int kind) {
        super(owner, options, completion);
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The copy keeps key, value and kind; the scope argument is ignored.
        return new SetIntBlock(owner, options, key, this.value, completion, kind);
    }

    @Override
    Object run(SharedPreferences prefs, ListEncoder encoder) {
        // putLong keeps the full 64-bit range, and commit stores it synchronously before Unit is
        // answered.
        prefs.edit().putLong(key, this.value).commit();
        return Unit.INSTANCE;
    }
}
