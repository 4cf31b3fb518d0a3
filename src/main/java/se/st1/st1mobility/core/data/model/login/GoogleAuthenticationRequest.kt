/*
 * Body sent to sign in with an idToken. It bundles the token, a provider constant and the device
 * session options with fixed country SE and language SWE.
 */
package se.st1.st1mobility.core.data.model.login

/**
 * countryCode and language are fixed, so equality depends on idToken, authenticationProvider and
 * sessionOptions. Unlike the email requests, no field here carries a SerializedName annotation.
 */
class GoogleAuthenticationRequest(
    private val idToken: String,
    private val authenticationProvider: AuthenticationProvider,
    private val sessionOptions: AuthenticationSessionOptions
) {
    /**
     * These match the fixed values in EmailOTPRequest, but here the JSON keys follow the Kotlin
     * names.
     */
    private val countryCode: String = "SE"
    private val language: String = "SWE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleAuthenticationRequest) return false

        if (idToken != other.idToken) return false
        if (authenticationProvider != other.authenticationProvider) return false
        if (countryCode != other.countryCode) return false
        if (language != other.language) return false
        if (sessionOptions != other.sessionOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idToken.hashCode()
        // Enum hashCode is identity-based, so this term can change between runs, unlike the string
        // terms.
        result = 31 * result + authenticationProvider.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + sessionOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoogleAuthenticationRequest(idToken=$idToken," +
                " authenticationProvider=$authenticationProvider," +
                " countryCode=$countryCode," +
                " language=$language," +
                " sessionOptions=$sessionOptions)"
    }
}
