/*
 * Response whose userExists flag is read into the exists property.
 */
package se.st1.st1mobility.core.data.model.user

import com.google.gson.annotations.SerializedName

data class UserExistsResponse(
    @SerializedName("userExists") val exists: Boolean
)
