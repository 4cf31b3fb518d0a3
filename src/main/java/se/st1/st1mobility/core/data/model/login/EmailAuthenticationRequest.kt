/*
 * Body sent to finish email sign-in with a one-time code. It carries a processId, the entered
 * code, the session options and a fixed country.
 */
package se.st1.st1mobility.core.data.model.login

import com.google.gson.annotations.SerializedName

class EmailAuthenticationRequest(
    @SerializedName("processId")
    private val processId: String,
    @SerializedName("code")
    private val otp: String,
    @SerializedName("sessionOptions")
    private val sessionOptions: AuthenticationSessionOptions
) {
    /**
     * Always SE, so it never makes two requests unequal. It is written to JSON as countryCode.
     */
    @SerializedName("countryCode")
    private val country: String = "SE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailAuthenticationRequest) return false

        if (processId != other.processId) return false
        if (otp != other.otp) return false
        if (country != other.country) return false
        // Delegates to AuthenticationSessionOptions.equals, which compares deviceId and
        // deviceName.
        if (sessionOptions != other.sessionOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = processId.hashCode()
        result = 31 * result + otp.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + sessionOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmailAuthenticationRequest(processId=$processId," +
                " otp=$otp," +
                " country=$country," +
                " sessionOptions=$sessionOptions)"
    }
}
