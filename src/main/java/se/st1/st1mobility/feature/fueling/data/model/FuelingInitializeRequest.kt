package se.st1.st1mobility.feature.fueling.data.model

import localization.LocalizedName

/**
 * The primary constructor is private, so the only way to build this is the secondary constructor,
 * which fixes four of the eight fields.
 */
data class FuelingInitializeRequest private constructor(
    @field:LocalizedName("location")
    private val location: FuelingLocation,

    @field:LocalizedName("maxAmount")
    private val maxAmount: Int,

    @field:LocalizedName("siteId")
    private val siteId: String,

    @field:LocalizedName("dispenserId")
    private val dispenserId: String,

    @field:LocalizedName("savePaymentMethod")
    private val savePaymentMethod: Boolean,

    @field:LocalizedName("paymentType")
    private val paymentType: String,

    @field:LocalizedName("cardId")
    private val cardId: String,

    @field:LocalizedName("language")
    private val language: String
) {
    /**
     * Always sends savePaymentMethod false, paymentType "emv" and language "en_GB", and a caller
     * cannot choose other values.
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
