// Stand-in for camera-pipe-integration's ZoomCompat: getMaxZoomRatio, getMinZoomRatio,
// getCropSensorRegion, applyAsync = apply a zoom ratio, resetAsync = reset.
package androidx.camera.camera2.pipe.integration.compat;

import android.graphics.Rect;

import app.camera.util.UseCaseCameraRequestControl;

import kotlinx.coroutines.Deferred;

public interface ZoomCompat {
    float getMaxZoomRatio();

    float getMinZoomRatio();

    Rect getCropSensorRegion();

    Deferred<Object> applyAsync(float ratio, UseCaseCameraRequestControl control);

    Deferred<Object> resetAsync(UseCaseCameraRequestControl control);
}
