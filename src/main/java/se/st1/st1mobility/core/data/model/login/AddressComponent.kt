/*
 * Holds one part of an address read from the JSON keys long_name, short_name and types. The
 * setters are private, so values arrive only through reflective deserialization. Equality and
 * hashing cover all three fields.
 */
package se.st1.st1mobility.core.data.model.login

import com.google.gson.annotations.SerializedName

class AddressComponent {
    @SerializedName("long_name")
    var longName: String? = null
        private set

    @SerializedName("short_name")
    private var shortName: String? = null
    var types: List<String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressComponent) return false

        if (longName != other.longName) return false
        if (shortName != other.shortName) return false
        if (types != other.types) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a component with all three fields null hashes to 0. Each
        // step multiplies the running result by 31 before adding the next field.
        var result = longName?.hashCode() ?: 0
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (types?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressComponent(longName=$longName, shortName=$shortName, types=$types)"
    }
}
