/*
 * Tests the location engines that MultiPurposeHolder.createLocationEngine hands the map, through
 * the proxy PluginHandler it returns. It covers the platform engine's provider choice, delivery,
 * removal and last-fix ranking, then the Play Services engine and the rule choosing between the
 * two. Other tests convert LocationEngineRequest values into Play Services requests, and exercise
 * the camera transition callback, pending-result failures and the per-version availability cache.
 * Every fix or failure reaches the shared callback and is recorded in got, so assertions compare
 * strings in arrival order; idling the main looper lets posted deliveries run first.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.SparseIntArray;

import app.maplibre.bridge.LocationSupportHolder;
import app.maplibre.bridge.MultiPurposeHolder;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationCameraController;
import org.maplibre.android.location.LocationComponent;
import org.maplibre.android.location.OnLocationCameraTransitionListener;
import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineRequest;
import org.maplibre.android.location.engine.LocationEngineResult;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.maplibregl.GmsLocationSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** The location engines that the map's location component gets, and the Play Services result roles. */
@RunWith(RobolectricTestRunner.class)
public class LocationEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    /** What the callback got: fixes as "provider@latitude", failures as "failed: message". */
    private final List<String> got = new ArrayList<>();
    /**
     * One instance is reused throughout, which lets the tests check that a second request with the
     * same callback adds no second listener.
     */
    private final LocationEngineCallback callback = new LocationEngineCallback() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            result.locations.forEach(l -> got.add(l.getProvider() + "@" + l.getLatitude()));
        }

        @Override
        public void onFailure(Exception error) {
            got.add("failed: " + error.getMessage());
        }
    };

    private static Location fix(String provider, double latitude, long time, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    private static LocationEngineRequest request(int priority) {
        // Arguments in order: interval 1000 ms, the priority, displacement 0, max wait time 0,
        // fastest interval 500 ms.
        return new LocationEngineRequest(1000, priority, 0f, 0, 500);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine the map gets for a request (null = none given). */
    private PluginHandler engineFor(LocationEngineRequest request) {
        // The returned proxy keeps the chosen engine in first and its listeners, keyed by
        // callback, in second.
        return new MultiPurposeHolder(1, (Object) request).createLocationEngine(context);
    }

    private void installPlayServices(boolean installed) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // The availability checks look this package up, so installing or removing it turns Play
        // Services on or off for the engine choice.
        info.setLongVersionCode(30);
        if (installed) {
            shadowOf(context.getPackageManager()).installPackage(info);
        } else {
            shadowOf(context.getPackageManager()).removePackage(info.packageName);
        }
    }

    @Test
    public void platformEngineChoosesProviderDeliversAndRemoves() {
        PluginHandler proxy = engineFor(null);
        PluginHandler platform = (PluginHandler) proxy.first;
        // The platform engine is the one of kind 18; its second field holds the provider it chose
        // last.
        assertEquals(18, platform.kind);
        // gps: fine accuracy at high power; network: coarse at low power.
        for (int i = 0; i < 2; i++) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(i == 0 ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(i == 0 ? Criteria.POWER_HIGH : Criteria.POWER_LOW);
            shadowOf(manager).setProviderProperties(i == 0 ? "gps" : "network", new ShadowLocationManager.ProviderProperties(criteria));
            shadowOf(manager).setProviderEnabled(i == 0 ? "gps" : "network", true);
        }
        String[] providers = new String[4];
        for (int priority = 0; priority < 4; priority++) {
            proxy.requestUpdates(request(priority), callback, null);
            providers[priority] = (String) platform.second;
        }
        // Priorities 0 and 1 choose gps, 2 chooses network and 3 chooses passive. With gps and
        // network both disabled, priority 2 falls back to passive; both are enabled again for the
        // rest of the test.
        assertEquals("[gps, gps, network, passive]", Arrays.toString(providers));
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        proxy.requestUpdates(request(2), callback, null);
        assertEquals("passive", platform.second);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // Priority 0 on gps also listens to network; the same callback keeps one listener.
        proxy.removeCallback(callback);
        proxy.requestUpdates(request(0), callback, null);
        proxy.requestUpdates(request(0), callback, null);
        // The repeated request with the same callback replaces the first instead of adding to it,
        // leaving one listener.
        assertEquals(1, ((Map<?, ?>) proxy.second).size());
        shadowOf(manager).simulateLocation(fix("gps", 1, 1000, 5));
        shadowOf(manager).simulateLocation(fix("network", 2, 2000, 50));
        // Deliveries are posted to the main looper, so got sees them only after idling.
        idle();
        assertEquals(List.of("gps@1.0", "network@2.0"), got);

        // Removed, then no longer known: the engine is handed null, which it ignores.
        proxy.removeCallback(callback);
        // The second removal must not throw. The gps fix after it must not reach got, which keeps
        // its two entries.
        proxy.removeCallback(callback);
        shadowOf(manager).simulateLocation(fix("gps", 3, 3000, 5));
        idle();
        assertEquals(2, got.size());
        assertTrue(((Map<?, ?>) proxy.second).isEmpty());

        // Null arguments are refused with NullPointerException, and the message names the
        // argument.
        assertEquals("request == null", assertThrows(NullPointerException.class, () -> proxy.requestUpdates(null, callback, null)).getMessage());
        assertEquals("callback == null", assertThrows(NullPointerException.class, () -> proxy.requestUpdates(request(0), null, null)).getMessage());
        assertEquals("callback == null", assertThrows(NullPointerException.class, () -> proxy.removeCallback(null)).getMessage());
    }

    @Test
    public void platformLastLocationIsTheBestFix() {
        PluginHandler proxy = engineFor(request(1));
        // Asked before any last-known fix exists, the engine reports the failure "Last location
        // unavailable".
        proxy.getLastLocation(callback);
        shadowOf(manager).setLastKnownLocation("gps", fix("gps", 1, 100_000, 50));
        shadowOf(manager).setLastKnownLocation("network", fix("network", 2, 160_000, 20));
        // Newer and more accurate wins; then a more accurate but slightly older gps fix wins; then
        // a network fix three minutes newer wins in spite of its accuracy.
        proxy.getLastLocation(callback);
        // In numbers: gps@3 is 60 s older than network@2 but accurate to 5 rather than 20.
        // network@4 is 180 s newer than gps@3, though accurate only to 900.
        shadowOf(manager).setLastKnownLocation("gps", fix("gps", 3, 100_000, 5));
        proxy.getLastLocation(callback);
        shadowOf(manager).setLastKnownLocation("network", fix("network", 4, 280_000, 900));
        proxy.getLastLocation(callback);
        assertEquals(List.of("failed: Last location unavailable", "network@2.0", "gps@3.0", "network@4.0"), got);
    }

    @Test
    public void playServicesRequestFromPriority() {
        // Priorities 0-3 and an unknown 7; a max wait time of 0 becomes the interval.
        int[] qualities = {100, 102, 104, 105, 102};
        // Priorities 0 to 3 give qualities 100, 102, 104 and 105, and the unknown 7 gives 102 like
        // priority 1. The fastest interval 500 becomes minInterval, and maxDelay takes the 1000
        // interval.
        for (int priority = 0; priority < 5; priority++) {
            com.google.android.gms.location.LocationRequest made = MultiPurposeHolder.createLocationRequest(request(priority == 4 ? 7 : priority));
            assertEquals(qualities[priority], made.quality);
            assertEquals(500, made.minInterval);
            assertEquals(1000, made.maxDelay);
        }
        // The fastest interval is capped at the interval except for quality 105; a max wait time
        // above the interval is kept.
        assertEquals(1000, MultiPurposeHolder.createLocationRequest(new LocationEngineRequest(1000, 0, 3f, 5000, 4000)).minInterval);
        assertEquals(4000, MultiPurposeHolder.createLocationRequest(new LocationEngineRequest(1000, 3, 3f, 5000, 4000)).minInterval);
        assertEquals(5000, MultiPurposeHolder.createLocationRequest(new LocationEngineRequest(1000, 0, 3f, 5000, -1)).maxDelay);
        String[] failures = {
            "intervalMillis must be greater than or equal to 0",
            "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
            "minUpdateDistanceMeters must be greater than or equal to 0"};
        // The bad requests line up with the messages: a negative interval, a fastest interval of
        // -2 and a negative displacement.
        LocationEngineRequest[] bad = {new LocationEngineRequest(-1, 0, 0f, 0, 0), new LocationEngineRequest(1000, 0, 0f, 0, -2), new LocationEngineRequest(1000, 0, -1f, 0, 0)};
        for (int i = 0; i < bad.length; i++) {
            LocationEngineRequest request = bad[i];
            assertEquals(failures[i], assertThrows(IllegalArgumentException.class, () -> MultiPurposeHolder.createLocationRequest(request)).getMessage());
        }
    }

    @Test
    public void engineChoiceAndPlayServicesEngine() {
        // The support object is shared across tests and its playServicesUnusable flag outlives
        // each one, so it is cleared here and again at the end.
        GmsLocationSupport support = (GmsLocationSupport) LocationSupportHolder.instance.getValue();
        support.playServicesUnusable = false;
        installPlayServices(true);
        PluginHandler proxy = engineFor(request(0));
        MultiPurposeHolder gms = (MultiPurposeHolder) proxy.first;
        // The fused client behind the engine; the test reads the requests it recorded and pushes
        // results into it by hand.
        FusedLocationProviderClient client = (FusedLocationProviderClient) gms.getTarget();

        client.lastLocation = fix("fused", 5, 1000, 3);
        proxy.getLastLocation(callback);
        proxy.requestUpdates(request(0), callback, null);
        // client.updates maps each registered listener to its request, and priority 0 arrives as
        // quality 100.
        assertEquals(100, client.updates.values().iterator().next().quality);
        idle();
        // Both fixes in this one result reach got in order, after the last location that the idle
        // above delivered.
        client.updates.keySet().iterator().next().onLocationResult(List.of(fix("fused", 6, 2000, 3), fix("fused", 7, 3000, 3)));
        proxy.removeCallback(callback);
        assertEquals(List.of("fused@5.0", "fused@6.0", "fused@7.0"), got);
        // Removing the callback also takes its listener out of the fused client.
        assertTrue(client.updates.isEmpty());

        // Other priorities and no request get the default engine; without Play Services, so does 0.
        assertEquals(18, ((PluginHandler) engineFor(request(1)).first).kind);
        installPlayServices(false);
        assertEquals(18, ((PluginHandler) engineFor(request(0)).first).kind);

        // A LinkageError turns Play Services off for good.
        installPlayServices(true);
        GoogleApiAvailability availability = GoogleApiAvailability.g;
        // The shared availability instance is swapped for one that throws
        // IncompatibleClassChangeError, a LinkageError. The finally block restores it so later
        // tests see the original.
        GoogleApiAvailability.g = new GoogleApiAvailability() {
            @Override
            public int isGooglePlayServicesAvailable(Context context, int minVersion) {
                throw new IncompatibleClassChangeError("old play-services-location");
            }
        };
        try {
            assertEquals(18, ((PluginHandler) engineFor(request(0)).first).kind);
        } finally {
            GoogleApiAvailability.g = availability;
        }
        // The flag stays set, so even with the original availability back, priority 0 keeps
        // getting the kind 18 engine.
        assertTrue(support.playServicesUnusable);
        assertEquals(18, ((PluginHandler) engineFor(request(0)).first).kind);
        support.playServicesUnusable = false;
    }

    @Test
    public void cameraTransitionFinishesOrCancels() {
        CameraPosition start = new CameraPosition(new LatLng(10, 20), 5, 0, 0);
        MapLibreMap map = new MapLibreMap(null, start);
        LocationComponent component = new LocationComponent(map);
        LocationCameraController transition = new LocationCameraController();
        // Camera mode 36 is expected to leave gpsNorth set when the transition finishes; mode 24
        // below is expected to leave it cleared.
        transition.isTransitioning = true;
        transition.cameraMode = 36;
        // MapLibre finishes the callback when its camera move ends.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(1, 2), 3, 0, 0)), 300, new PluginHandler(new OnLocationCameraTransitionListener(component), transition, 2, false));
        // The PluginHandler given as the animation callback holds the listener and the transition.
        // When the move finishes, the component's coordinator receives the map's new camera
        // position and the running flag is cleared.
        assertEquals(map.getCameraPosition(), component.locationAnimatorCoordinator.camera);
        assertTrue(component.locationAnimatorCoordinator.gpsNorth);
        assertFalse(transition.isTransitioning);

        transition.isTransitioning = true;
        transition.cameraMode = 24;
        component.locationAnimatorCoordinator.camera = null;
        // Cancelling works like finishing: the coordinator gets the current camera position, here
        // with gpsNorth false, and the flag is cleared.
        new PluginHandler(new OnLocationCameraTransitionListener(component), transition, 2, false).onCancel();
        assertEquals(map.getCameraPosition(), component.locationAnimatorCoordinator.camera);
        assertFalse(component.locationAnimatorCoordinator.gpsNorth);
        assertFalse(transition.isTransitioning);
        // Without a listener only the flag is cleared.
        transition.isTransitioning = true;
        new PluginHandler(null, transition, 2, false).onFinish();
        assertFalse(transition.isTransitioning);
    }

    @Test
    public void pendingResultsFailWithTheirStatus() {
        PluginHandler results = new PluginHandler(14);
        // Each subscription task maps to a flag. notifyResults(false, …) fails only the task
        // flagged true, and notifyResults(true, …) then fails the remaining one.
        Map<Object, Object> subscriptions = (Map<Object, Object>) results.second;
        TaskCompletionSource picked = new TaskCompletionSource();
        TaskCompletionSource waiting = new TaskCompletionSource();
        subscriptions.put(picked, true);
        subscriptions.put(waiting, false);
        // Each subscription's task leaves the map when it completes.
        picked.getTask().listeners.add(new PluginHandler(results, picked));
        waiting.getTask().listeners.add(new PluginHandler(results, waiting));

        results.notifyResults(false, new Status(8, "internal"));
        // The failure message is the status code, a colon, a space and the status message. A null
        // message leaves the text empty, as "16: " shows below.
        assertEquals("8: internal", picked.getTask().error.getMessage());
        assertEquals(null, waiting.getTask().error);
        assertEquals(Map.of(waiting, false), new HashMap<>(subscriptions));
        results.notifyResults(true, new Status(16, null));
        assertEquals("16: ", waiting.getTask().error.getMessage());
        assertTrue(subscriptions.isEmpty());

        // A pending result picked here is not supported.
        ((Map<Object, Object>) results.first).put(new Object(), true);
        assertThrows(UnsupportedOperationException.class, () -> results.notifyResults(false, new Status(8, null)));
    }

    @Test
    public void availabilityIsCachedPerVersion() {
        // Answers are cached in a SparseIntArray keyed by the version the supplier gives; each
        // version is checked once, on its first request.
        PluginHandler cache = new PluginHandler(19);
        installPlayServices(false);
        // Without the package installed, version 20 gets 1.
        assertEquals(1, cache.getClientAvailability(context, () -> 20));
        installPlayServices(true);
        // Cached: 20 stays 1; 25 asks again and gets 0, which version 10 then borrows even once
        // Play Services is gone.
        assertEquals(1, cache.getClientAvailability(context, () -> 20));
        assertEquals(0, cache.getClientAvailability(context, () -> 25));
        installPlayServices(false);
        assertEquals(0, cache.getClientAvailability(context, () -> 10));
        SparseIntArray cached = (SparseIntArray) cache.first;
        // SparseIntArray prints keys in ascending order, so the three cached versions appear as
        // 10, 20, 25 whatever order they were added in.
        assertEquals("{10=0, 20=1, 25=0}", cached.toString());
    }
}
