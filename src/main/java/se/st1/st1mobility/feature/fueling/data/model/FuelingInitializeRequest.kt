/*
 * Builds the JSON body that starts a fueling: location, spending cap, site, dispenser and card,
 * plus three fixed values. Gson writes the private fields under their serialized names.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

data class FuelingInitializeRequest private constructor(
    @field:SerializedName("location")
    private val location: FuelingLocation,

    @field:SerializedName("maxAmount")
    private val maxAmount: Int,

    @field:SerializedName("siteId")
    private val siteId: String,

    @field:SerializedName("dispenserId")
    private val dispenserId: String,

    @field:SerializedName("savePaymentMethod")
    private val savePaymentMethod: Boolean,

    @field:SerializedName("paymentType")
    private val paymentType: String,

    @field:SerializedName("cardId")
    private val cardId: String,

    @field:SerializedName("language")
    private val language: String
) {
    /**
     * This is the public way to build the request. It sets savePaymentMethod to false, paymentType
     * to "emv" and language to "en_GB", so callers cannot choose these values.
     */
    constructor(
        location: FuelingLocation,
        maxAmount: Int,
        siteId: String,
        dispenserId: String,
        cardId: String
    ) :
            this(
                location,
                maxAmount,
                siteId,
                dispenserId,
                false,
                "emv",
                cardId,
                "en_GB"
            )
}
