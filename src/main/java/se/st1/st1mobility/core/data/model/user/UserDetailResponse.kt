/*
 * Gson model of a user's full details, including the names of updatable fields and a list of
 * discounts. Several JSON keys differ from the property names: emailToken maps to email,
 * mobilePhone to phone, updatable to updatableFields and firstName to firstname.
 */
package se.st1.st1mobility.core.data.model.user

import com.google.gson.annotations.SerializedName

data class UserDetailResponse(
    @SerializedName("st1UserId") val st1UserId: String,
    @SerializedName("firstName") val firstname: String,
    @SerializedName("lastName") val lastname: String,
    @SerializedName("emailOptIn") val emailOptIn: Boolean,
    @SerializedName("smsOptIn") val smsOptIn: Boolean,
    @SerializedName("mobilePhone") val phone: String?,
    @SerializedName("emailToken") val email: String,
    @SerializedName("updatable") val updatableFields: List<String>,
    @SerializedName("discounts") val discounts: List<Discount>,
)
