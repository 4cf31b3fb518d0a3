/*
 * One geocode match: its address components, formatted address, geometry, place id and types, read
 * from the JSON keys given below or by field name. Callers can read the components, geometry and
 * placeId. formattedAddress and types are used only by equals, hashCode and toString.
 */
package se.st1.st1mobility.core.data.model.login

import com.google.gson.annotations.SerializedName

class GeocodeResult {
    @SerializedName("address_components")
    var addressComponents: List<AddressComponent>? = null
        private set

    @SerializedName("formatted_address")
    private var formattedAddress: String? = null
    var geometry: GeocodeGeometry? = null
        private set

    @SerializedName("place_id")
    var placeId: String? = null
        private set

    private var types: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeocodeResult) return false

        // List equality goes element by element in order, comparing each element with
        // AddressComponent.equals. The same components in a different order make two results
        // unequal.
        if (addressComponents != other.addressComponents) return false
        if (formattedAddress != other.formattedAddress) return false
        if (geometry != other.geometry) return false
        if (placeId != other.placeId) return false
        if (types != other.types) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addressComponents?.hashCode() ?: 0
        result = 31 * result + (formattedAddress?.hashCode() ?: 0)
        result = 31 * result + (geometry?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (types?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeocodeResult(addressComponents=$addressComponents," +
                " formattedAddress=$formattedAddress," +
                " geometry=$geometry," + " placeId=$placeId," +
                " types=$types)"
    }

}
