/*
 * A latitude and longitude pair read from JSON, where either value may be absent.
 */
package se.st1.st1mobility.core.data.model.login

class GeocodeLocation {
    var lat: Double? = null
        private set
    var lng: Double? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeocodeLocation) return false

        // Both sides are typed Double?, so Kotlin compares them with equals. NaN therefore matches
        // NaN, while 0.0 and -0.0 differ.
        if (lat != other.lat) return false
        if (lng != other.lng) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat?.hashCode() ?: 0
        result = 31 * result + (lng?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeocodeLocation(lat=$lat," +
                " lng=$lng)"
    }
}
