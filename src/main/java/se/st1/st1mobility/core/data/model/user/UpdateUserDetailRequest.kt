/*
 * Gson body for a user detail update: the names default to null, while the opt-ins and phone must
 * be given but may be null.
 */
package se.st1.st1mobility.core.data.model.user

import com.google.gson.annotations.SerializedName

data class UpdateUserDetailRequest(
    @SerializedName("emailOptIn") val emailOptIn: Boolean?,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("lastName") val lastname: String? = null,
    @SerializedName("mobilePhone") val phone: String?,
    @SerializedName("smsOptIn") val smsOptIn: Boolean?
)
