/*
 * Mutable latitude and longitude pair, each defaulting to 0.0, with hand-written value equality,
 * hashing and text form. Both fields are var, so changing one after insertion into a hash set or
 * map breaks lookup.
 */
package se.st1.st1mobility.core.data.model.station

class StationLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StationLocation

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        // The multiplier 31 keeps field order in the hash, so (1.0, 2.0) and (2.0, 1.0) usually
        // hash differently.
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationLocation(" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ")"
    }
}
