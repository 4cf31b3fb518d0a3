/*
 * Bounding box given by northeast and southwest corners. Both corners are private and are filled
 * only from JSON under those field names.
 */
package se.st1.st1mobility.core.data.model.login

class GeocodeViewPort {
    private var northeast: GeocodeLocation? = null
    private var southwest: GeocodeLocation? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeocodeViewPort) return false

        if (northeast != other.northeast) return false
        if (southwest != other.southwest) return false

        return true
    }

    override fun hashCode(): Int {
        // Equality and hash come from each corner's lat and lng, and a missing corner counts as 0.
        var result = northeast?.hashCode() ?: 0
        result = 31 * result + (southwest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeocodeViewPort(northeast=$northeast," +
                " southwest=$southwest)"
    }
}
