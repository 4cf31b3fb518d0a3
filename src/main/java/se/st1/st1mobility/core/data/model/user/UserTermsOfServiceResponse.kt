/*
 * Gson model of a terms approval holding the user id, a message and the tncApprovedDateTime value
 * read into a java.util.Date.
 */
package se.st1.st1mobility.core.data.model.user

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserTermsOfServiceResponse(
    @SerializedName("st1UserId") val userId: String,
    @SerializedName("tncApprovedDateTime") val approved: Date,
    @SerializedName("message") val message: String
)
