package app.datastore

/**
 * How the stored user signed in (serial name UserAccountProvider): by e-mail code or with Google.
 */
enum class RegistrationProvider {
    NONE,
    OTP,
    GOOGLE
}
