/*
 * Runs one coordinate conversion against the map projection and answers through the channel result
 * it receives as its argument. The variant picks the direction, and with it what x and y mean.
 * Variant 0 reads them as screen coordinates and replies with a LatLngPosition. Any other variant
 * reads them as latitude and longitude and replies with a screen coordinate.
 */
package app.maplibre.bridge;

import android.graphics.PointF;

import app.camera.util.CameraUtils;
import kotlin.jvm.functions.Function1;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import org.maplibre.android.geometry.LatLng;

public final class ScreenCoordinateFunction implements Function1 {
   public final int variant;
   public final MapHostApiImpl api;
   public final double x;
   public final double y;

   public ScreenCoordinateFunction(MapHostApiImpl api, double x, double y, int variant) {
      this.variant = variant;
      this.api = api;
      this.x = x;
      this.y = y;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object argument) {
      MethodChannel.Result reply = (MethodChannel.Result) argument;
       switch (this.variant) {
           case 0:
               // Screen point to map coordinate
               reply.getClass();
               MapHost mapHost = this.api.mapHost;
               double screenX = this.x;
               double screenY = this.y;
               // Non-finite input, such as NaN or infinity, gets an INVALID_ARGUMENT error and is
               // never projected.
               if (!CameraUtils.areFiniteCoordinates(screenX, screenY)) {
                   reply.error("INVALID_ARGUMENT", "Screen coordinates must be finite numbers.", null);
               } else {
                   // Incoming screen values are scaled by the host density before projection. For
                   // example, x = 100 at density 2.5 becomes 250.
                   LatLng latLng = mapHost.map.projection.fromScreenLocation(new PointF(((float) screenX) * mapHost.density, ((float) screenY) * mapHost.density));
                   reply.success(new LatLngPosition(latLng.getLatitude(), latLng.getLongitude()));
               }
               return Unit.INSTANCE;
           default:
               // Map coordinate to screen point
               reply.getClass();
               MapHost host = this.api.mapHost;
               double latitude = this.x;
               double longitude = this.y;
               // When failIfInvalid returns true, the function returns without calling success, so
               // the result is never answered twice.
               if (MapHost.failIfInvalid(CameraUtils.areFiniteCoordinates(latitude, longitude), reply)) {
                   return Unit.INSTANCE;
               }
               // The projected point is passed through host.toScreenCoordinate before being sent
               // as the success value.
               reply.success(host.toScreenCoordinate(host.map.projection.toScreenLocation(new LatLng(latitude, longitude))));
               return Unit.INSTANCE;
       }
   }
}
