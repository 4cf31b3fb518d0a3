/*
 * Gson model for a contact response that carries one key string.
 */
package se.st1.st1mobility.core.salesforce.data.model

import com.google.gson.annotations.SerializedName

data class ContactResponse(
    @SerializedName("key")
    val key: String,
)
