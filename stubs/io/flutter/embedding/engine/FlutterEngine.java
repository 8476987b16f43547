package io.flutter.embedding.engine;

import android.content.Context;

import app.dispatch.ComponentHolder;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's FlutterEngine: holds the messenger (DartExecutor) and the platform view
 * registry, and attaches plugins to them as the engine does. Nothing is rendered and no Dart runs.
 */
public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterJNI flutterJNI = new FlutterJNI();
    private final ComponentHolder accessibilityChannel = new ComponentHolder(dartExecutor, flutterJNI);
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        Context applicationContext = context.getApplicationContext();
        plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(
                applicationContext != null ? applicationContext : context, dartExecutor, platformViewRegistry));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public ComponentHolder getAccessibilityChannel() {
        return accessibilityChannel;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** Detaches every plugin. */
    public void destroy() {
        plugins.removeAll();
    }

    /** The engine's plugins, one per class (the PluginRegistry role). */
    public static final class Plugins {
        private final Map<Class<?>, FlutterPlugin> attached = new LinkedHashMap<>();
        private final FlutterPlugin.FlutterPluginBinding binding;

        Plugins(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        /** Attaches the plugin; a second plugin of the same class is ignored. */
        public void add(FlutterPlugin plugin) {
            if (attached.putIfAbsent(plugin.getClass(), plugin) == null) {
                plugin.onAttachedToEngine(binding);
            }
        }

        void removeAll() {
            for (FlutterPlugin plugin : attached.values()) {
                plugin.onDetachedFromEngine(binding);
            }
            attached.clear();
        }
    }
}
