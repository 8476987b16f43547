/*
 * Filters the preferences file by an allow-list, then clears, reads or lists the matching entries
 * according to kind. run is reached through PreferencesBlock, which supplies the file and the
 * value decoder.
 */
package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Acts on the preferences whose keys are in the allow-list (all of them when it is null): kind 0 removes them, 1 answers them as a Map, decoded, 2 answers their keys.
 */
public final class AllowListBlock extends PreferencesBlock {
    public final List allowList;
    public final int kind;

    public AllowListBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, List allowList, Continuation completion, int kind) {
        super(owner, options, completion);
        this.allowList = allowList;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AllowListBlock(owner, options, allowList, completion, kind);
    }

    @Override
    Object run(SharedPreferences prefs, ListEncoder encoder) {
        // Every matching value is decoded first, whatever the kind. Allow-list keys that the file
        // lacks are skipped, so allowList [a, x] over keys a, b and c selects only a.
        Map<String, Object> allowed = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (allowList == null || allowList.contains(entry.getKey())) {
                allowed.put(entry.getKey(), encoder.decodeValue(entry.getValue()));
            }
        }
        switch (kind) {
            case 0:
                SharedPreferences.Editor editor = prefs.edit();
                for (String key : allowed.keySet()) {
                    editor.remove(key);
                }
                // commit writes synchronously, so the removals are on disk before Unit is
                // answered.
                editor.commit();
                return Unit.INSTANCE;
            case 1:
                return allowed;
            default:
                // The keys are copied into a new list in HashMap order, so no key order is
                // promised.
                return new ArrayList<>(allowed.keySet());
        }
    }
}
