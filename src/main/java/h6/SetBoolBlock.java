/*
 * Writes one boolean under key in the preferences file that PreferencesBlock opens.
 */
package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores a bool.
 */
public final class SetBoolBlock extends PreferencesBlock {
    public final String key;
    public final boolean value;

    public SetBoolBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, String key, boolean value, Continuation completion) {
        super(owner, options, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The argument is the scope and is ignored; each invocation gets a fresh block carrying
        // the same key and value.
        return new SetBoolBlock(owner, options, key, this.value, completion);
    }

    @Override
    Object run(SharedPreferences prefs, ListEncoder encoder) {
        // commit is synchronous, so the value is stored before Unit is answered.
        prefs.edit().putBoolean(key, this.value).commit();
        return Unit.INSTANCE;
    }
}
