/*
 * Carries the access and refresh tokens with their expiry strings. The private setters leave
 * filling them to reflective deserialization, and nothing here parses or checks them.
 */
package se.st1.st1mobility.core.data.model.login

class AuthenticationResponse {
    /**
     * These four are lateinit, so reading any of them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accessToken: String
        private set
    lateinit var accessTokenExpiresAt: String
        private set
    lateinit var refreshToken: String
        private set
    lateinit var refreshTokenExpiresAt: String
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationResponse) return false

        if (accessToken != other.accessToken) return false
        if (accessTokenExpiresAt != other.accessTokenExpiresAt) return false
        if (refreshToken != other.refreshToken) return false
        if (refreshTokenExpiresAt != other.refreshTokenExpiresAt) return false

        return true
    }

    override fun hashCode(): Int {
        // For the same reason, calling hashCode, equals or toString on an instance whose fields
        // were never filled throws.
        var result = accessToken.hashCode()
        result = 31 * result + accessTokenExpiresAt.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + refreshTokenExpiresAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthenticationResponse(accessToken=$accessToken," +
                " accessTokenExpiresAt=$accessTokenExpiresAt," +
                " refreshToken=$refreshToken," +
                " refreshTokenExpiresAt=$refreshTokenExpiresAt)"
    }
}
