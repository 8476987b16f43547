package h6;

import android.content.SharedPreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The frame that the preferences' suspend blocks share: invoked with a scope, it makes a fresh copy
 * for its continuation and runs it on the preferences file of owner (kind 12) and options.
 */
abstract class PreferencesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentHolder owner;
    public final SharedPreferencesPigeonOptions options;

    PreferencesBlock(ComponentHolder owner, SharedPreferencesPigeonOptions options, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.options = options;
    }

    @Override
    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PreferencesBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return run(ComponentHolder.getSharedPreferences(owner, options), (ListEncoder) owner.holder);
    }

    abstract Object run(SharedPreferences prefs, ListEncoder encoder);
}
