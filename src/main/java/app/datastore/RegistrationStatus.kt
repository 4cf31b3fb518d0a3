package app.datastore

/**
 * Account state of the stored user (serial name UserAccountType): NONE before the first choice,
 * REGISTERED after a sign-in, UNREGISTERED after continuing without an account or signing out.
 */
enum class RegistrationStatus {
    NONE,
    REGISTERED,
    UNREGISTERED
}
