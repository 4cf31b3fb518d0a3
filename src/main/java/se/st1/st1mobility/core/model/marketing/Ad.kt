package se.st1.st1mobility.core.model.marketing

import f6.c_2

/**
 * Only adId is non-null. order is text, so sorting it compares strings: "10" before "2".
 */
data class Ad(
    @c_2("adId") val adId: String,
    @c_2("order") val order: String?,
    @c_2("imageUrl") override val imageUrl: String?,
    @c_2("imageLargeUrl") override val imageLargeUrl: String?,
    @c_2("title") override val title: String?,
    @c_2("description") override val description: String?,
    @c_2("descriptionLong") override val descriptionLong: String?,
    @c_2("url") val url: String?,
) : MarketingItem
