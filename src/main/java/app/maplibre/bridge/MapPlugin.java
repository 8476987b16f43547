package app.maplibre.bridge;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The map plugin's start: attached to an engine, it registers the map platform view, whose views
 * MapViewFactory creates. The plugin's lifecycle stands for the host activity's.
 */
public final class MapPlugin implements FlutterPlugin {
    public static final String VIEW_TYPE = "app.maplibre.bridge/mapview";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        MultiPurposeHolder holder = new MultiPurposeHolder(1, new ContextUtils(new androidx.lifecycle.l_2()));
        MapViewFactory maps = new MapViewFactory(binding.getBinaryMessenger(), holder);
        binding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE, new PlatformViewFactory(maps.binaryMessenger) {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                return maps.createMap(context, viewId, args);
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
