package se.st1.st1mobility.core.salesforce.data.model

import f6.LocalizedName

/**
 * As a data class, equality and copy depend on key alone.
 */
data class ContactResponse(
    @LocalizedName("key")
    val key: String,
)
