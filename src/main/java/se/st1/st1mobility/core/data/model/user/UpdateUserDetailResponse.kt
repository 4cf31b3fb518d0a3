/*
 * Gson model of the update result: names, opt-ins and user id are non-null and phone may be null,
 * and lastname and phone differ from their JSON keys.
 */
package se.st1.st1mobility.core.data.model.user

import com.google.gson.annotations.SerializedName

data class UpdateUserDetailResponse(
    @SerializedName("emailOptIn") val emailOptIn: Boolean,
    @SerializedName("firstname") val firstname: String,
    @SerializedName("lastName") val lastname: String,
    @SerializedName("mobilePhone") val phone: String?,
    @SerializedName("smsOptIn") val smsOptIn: Boolean,
    @SerializedName("st1UserId") val st1UserId: String
)
