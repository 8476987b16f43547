// Stand-in for MapLibre's OnLocationCameraTransitionListener as LocationComponent implements it:
// a finished transition to a camera mode resets the component's animators to the map's camera
// (mode 36 = tracking GPS north).
package org.maplibre.android.location;

public class OnLocationCameraTransitionListener {
    public final LocationComponent locationComponent;

    public OnLocationCameraTransitionListener(LocationComponent component) {
        this.locationComponent = component;
    }

    public void onLocationCameraTransitionFinished(int cameraMode) {
        locationComponent.locationAnimatorCoordinator.resetAllCameraAnimations(locationComponent.maplibreMap.transform.getCameraPosition(), cameraMode == 36);
    }
}
