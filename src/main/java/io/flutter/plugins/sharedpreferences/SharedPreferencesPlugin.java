package io.flutter.plugins.sharedpreferences;

import app.dispatch.ComponentHolder;

import f6.ListEncoder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * The preferences plugin: attached to an engine, it sets up the preferences API on the engine's
 * messenger, backed by the app's SharedPreferences.
 */
public final class SharedPreferencesPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        SharedPreferencesAsyncApi.setUp(binding.getBinaryMessenger(), new ComponentHolder(binding.getApplicationContext(), new ListEncoder(null, 0)));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        SharedPreferencesAsyncApi.setUp(binding.getBinaryMessenger(), null);
    }
}
