/*
 * Advertisement model that Gson reads from JSON and that exposes the shared MarketingItem display
 * fields.
 */
package se.st1.st1mobility.core.model.marketing

import com.google.gson.annotations.SerializedName

/**
 * Only adId is non-null; order is kept as text rather than a number, and url is the only field
 * beyond the display fields.
 */
data class Ad(
    @SerializedName("adId") val adId: String,
    @SerializedName("order") val order: String?,
    @SerializedName("imageUrl") override val imageUrl: String?,
    @SerializedName("imageLargeUrl") override val imageLargeUrl: String?,
    @SerializedName("title") override val title: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("descriptionLong") override val descriptionLong: String?,
    @SerializedName("url") val url: String?,
) : MarketingItem
