/*
 * Fixes the feature type to video stabilization; the caller supplies the value and supporting
 * camera ids.
 */
package featuretype;

import java.util.Set;

/** The stabilization feature (FeatureType ordinal 2). */
public class CameraFactory extends feature.FeatureInfo {
    public CameraFactory(String value, Set<String> cameraIds) {
        super(FeatureType.VIDEO_STABILIZATION, value, cameraIds);
    }
}
