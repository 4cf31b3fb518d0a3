/*
 * Request body that sends the email under the JSON key emailToken.
 */
package se.st1.st1mobility.core.data.model.user

import com.google.gson.annotations.SerializedName

data class UserExistsRequest(
    @SerializedName("emailToken") val email: String
)
