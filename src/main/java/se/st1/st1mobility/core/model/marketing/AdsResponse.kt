package se.st1.st1mobility.core.model.marketing

import f6.c_2

/**
 * Wraps the ads array; the list itself is non-nullable, unlike Ad's fields.
 */
data class AdsResponse(
    @c_2("ads") val ads: List<Ad>,
)
