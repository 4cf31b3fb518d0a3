package app.onboarding.model

/**
 * The outcome of checking the name and phone filled in at sign-up.
 */
enum class AuthOutcome {
    SUCCESS,
    FAILURE
}
