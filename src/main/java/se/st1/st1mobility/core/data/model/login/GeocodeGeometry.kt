/*
 * Geometry part of a geocode result, read from JSON: a point location plus its location_type and
 * viewport. Only location can be read outside the class. Equality compares all three by value
 * through the nested classes' equals.
 */
package se.st1.st1mobility.core.data.model.login

import com.google.gson.annotations.SerializedName

class GeocodeGeometry {
    /**
     * It has no SerializedName, so its JSON key is the field name location.
     */
    var location: GeocodeLocation? = null
        private set

    @SerializedName("location_type")
    private var locationType: String? = null

    @SerializedName("viewport")
    private var viewPort: GeocodeViewPort? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeocodeGeometry) return false

        if (location != other.location) return false
        if (locationType != other.locationType) return false
        if (viewPort != other.viewPort) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + (locationType?.hashCode() ?: 0)
        result = 31 * result + (viewPort?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeocodeGeometry(location=$location," +
                " locationType=$locationType," +
                " viewPort=$viewPort)"
    }
}
