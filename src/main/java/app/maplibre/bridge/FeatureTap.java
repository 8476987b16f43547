/*
 * Value type for a tapped map feature, holding its id, screen point, geographic position and layer
 * id, with equality, hashing and text form built over all four fields.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class FeatureTap {
	public final Object featureId;
	public final FocusPoint point;
	public final LatLngPosition latLng;
	public final String layerId;

	public FeatureTap(Object featureId, FocusPoint point, LatLngPosition latLng, String layerId) {
		this.featureId = featureId;
		this.point = point;
		this.latLng = latLng;
		this.layerId = layerId;
	}

	@Override
	public final boolean equals(Object other) {
		// Only an object of exactly this class can be equal, and any field mismatch, compared
		// null-aware through Equality, returns false.
		if (other != null && other.getClass().equals(FeatureTap.class)) {
			if (this != other) {
				FeatureTap tap = (FeatureTap) other;
				if (!Equality.areEqual(this.featureId, tap.featureId) || !Equality.areEqual(this.point, tap.point)
						|| !Equality.areEqual(this.latLng, tap.latLng) || !Equality.areEqual(this.layerId, tap.layerId)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The class's own hash seeds the sum, and each field is then folded in, in the same order
		// equals compares them, with a multiplication by 31 between steps.
		int hash = FeatureTap.class.hashCode() * 31;
		int withId = (Equality.hash(this.featureId) + hash) * 31;
		int withPoint = (Equality.hash(this.point) + withId) * 31;
		int withLatLng = (Equality.hash(this.latLng) + withPoint) * 31;
		return Equality.hash(this.layerId) + withLatLng;
	}

	@Override
	public final String toString() {
		return "PgFeatureTap(id=" + this.featureId + ", point=" + this.point + ", latLng=" + this.latLng + ", layerId=" + this.layerId + ")";
	}
}
