/*
 * Describes the device a sign-in session is opened for, and is passed into both the email and the
 * Google authentication requests. deviceType and rememberMe are fixed, so two instances can differ
 * only by deviceId and deviceName.
 */
package se.st1.st1mobility.core.data.model.login

class AuthenticationSessionOptions(
    private val deviceId: String?,
    private val deviceName: String
) {
    private val deviceType = "MOBILE"
    private val rememberMe = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationSessionOptions) return false

        if (deviceId != other.deviceId) return false
        if (deviceName != other.deviceName) return false
        if (deviceType != other.deviceType) return false
        if (rememberMe != other.rememberMe) return false

        return true
    }

    override fun hashCode(): Int {
        // A null deviceId adds 0 to the hash instead of throwing.
        var result = deviceId?.hashCode() ?: 0
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + rememberMe.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthenticationSessionOptions(deviceId=$deviceId," +
                " deviceName=$deviceName," +
                " deviceType=$deviceType," +
                " rememberMe=$rememberMe)"
    }
}
