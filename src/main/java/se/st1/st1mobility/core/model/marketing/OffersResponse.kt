package se.st1.st1mobility.core.model.marketing

import f6.c_2

/**
 * Wraps the offers array; the list is non-nullable, but may be empty.
 */
data class OffersResponse(
    @c_2("offers") val offers: List<Offer>,
)
