/*
 * Writes one double under key as text, because the preferences file here keeps doubles as prefixed
 * strings.
 */
package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores a double, as a string behind the double prefix.
 */
public final class SetDoubleBlock extends PreferencesBlock {
    public final String key;
    public final double value;

    public SetDoubleBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, String key, double value, Continuation completion) {
        super(owner, options, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A fresh block per invocation carries the same key and value; the scope argument is
        // ignored.
        return new SetDoubleBlock(owner, options, key, this.value, completion);
    }

    @Override
    Object run(SharedPreferences prefs, ListEncoder encoder) {
        // String concatenation formats the double with Double.toString, e.g. 1.5 stores
        // DOUBLE_PREFIX + "1.5", which GetValueBlock kind 1 recognises by the prefix.
        prefs.edit().putString(key, ListEncoder.DOUBLE_PREFIX + this.value).commit();
        return Unit.INSTANCE;
    }
}
