package io.flutter.plugin.platform;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Flutter's PlatformViewRegistry, together with the part of its PlatformViewsController
 * that opens a view when Dart asks for one: with no Dart side, createView is called directly.
 */
public final class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new ConcurrentHashMap<>();

    /** Registers the factory of a view type; false if that type already has one. */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /** Decodes the creation arguments with the factory's codec and creates view {@code id}. */
    public PlatformView createView(Context context, String viewType, int id, ByteBuffer encodedArgs) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("No factory for view type " + viewType);
        }
        Object args = encodedArgs == null ? null : factory.getCreateArgsCodec().decodeMessage(encodedArgs);
        return factory.create(context, id, args);
    }
}
