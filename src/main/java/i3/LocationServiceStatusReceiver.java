package i3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import io.flutter.plugin.common.EventChannel;

/**
 * The location-service status stream's receiver: on each provider change it sends whether a
 * location provider (GPS or network) is on to the stream's sink.
 */
public final class LocationServiceStatusReceiver extends BroadcastReceiver {
    public final EventChannel.EventSink events;

    public LocationServiceStatusReceiver(EventChannel.EventSink events) {
        this.events = events;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        events.success(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
