/*
 * Station action that pairs a LatLng location with a float zoom. Equality needs both to match, and
 * the hash and string form combine the two.
 */
package app.fueling.action;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

public final class UpdateCameraLocation extends StationAction {
  public final LatLng location;
  public final float zoom;

    public UpdateCameraLocation(LatLng latLng, float f) {
        this.location = latLng;
        this.zoom = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateCameraLocation)) return false;
        UpdateCameraLocation updateCameraLocation = (UpdateCameraLocation) other;
        LatLng latLng = updateCameraLocation.location;
        LatLng latLng2 = this.location;
        if (!Intrinsics.areEqual(latLng2, latLng)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.zoom, updateCameraLocation.zoom) == 0;
    }

    @Override
    public final int hashCode() {
      LatLng latLng = this.location;
        // Scaling the location hash by 31 before adding the zoom hash makes each field change the
        // result separately.
        return Float.hashCode(this.zoom) + latLng.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "UpdateCameraLocation(location=" + this.location + ", zoom=" + this.zoom + ")";
    }
}
