/*
 * Offer model that Gson reads from JSON; it shares the MarketingItem display fields with Ad and
 * adds an amount and a barcode image.
 */
package se.st1.st1mobility.core.model.marketing

import com.google.gson.annotations.SerializedName

/**
 * Narrows imageUrl and imageLargeUrl to non-null String, which Kotlin allows when overriding a
 * nullable val; offerAmount stays text.
 */
data class Offer(
    @SerializedName("offerId") val offerId: String,
    @SerializedName("imageUrl") override val imageUrl: String,
    @SerializedName("imageLargeUrl") override val imageLargeUrl: String,
    @SerializedName("title") override val title: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("descriptionLong") override val descriptionLong: String?,
    @SerializedName("offerAmount") val offerAmount: String?,
    @SerializedName("imageBarcode") val imageBarcode: String?,
) : MarketingItem
