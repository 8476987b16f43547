/*
 * Registers the share plugin's method call handler on its channel when attached to a Flutter
 * engine, and removes it when detached.
 */
package dev.fluttercommunity.plus.share;

import app.capture.PluginHandler;
import app.capture.ShareState;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import sharing.ShareController;

/**
 * The share plugin: attached to an engine, it answers the method channel
 * dev.fluttercommunity.plus/share with PluginHandler kind 0.
 */
public final class SharePlusPlugin implements FlutterPlugin {
    public static final String CHANNEL = "dev.fluttercommunity.plus/share";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Each attach builds a fresh controller from the application context and a fresh
        // ShareState.
        new MethodChannel(binding.getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler(new PluginHandler(new ShareController(binding.getApplicationContext()), new ShareState()));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // A new channel object with the same name and messenger is enough, since the messenger
        // keys handlers by channel name.
        new MethodChannel(binding.getBinaryMessenger(), CHANNEL).setMethodCallHandler(null);
    }
}
