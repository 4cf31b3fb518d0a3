/*
 * Top-level geocode reply holding the list of GeocodeResult entries. The list stays null when the
 * JSON has no results key.
 */
package se.st1.st1mobility.core.data.model.login

class GoogleLocationResponse {
    var results: List<GeocodeResult>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleLocationResponse) return false

        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0.
        return results?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GoogleLocationResponse(results=$results)"
    }
}
