package se.st1.st1mobility.core.model.marketing

import f6.c_2

/**
 * Unlike Ad, both image URLs are non-null here; offerAmount is text, not a number.
 */
data class Offer(
    @c_2("offerId") val offerId: String,
    @c_2("imageUrl") override val imageUrl: String,
    @c_2("imageLargeUrl") override val imageLargeUrl: String,
    @c_2("title") override val title: String?,
    @c_2("description") override val description: String?,
    @c_2("descriptionLong") override val descriptionLong: String?,
    @c_2("offerAmount") val offerAmount: String?,
    @c_2("imageBarcode") val imageBarcode: String?,
) : MarketingItem
