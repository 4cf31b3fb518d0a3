package app.onboarding.model

/**
 * Whether the e-mail entered at sign-up belongs to an existing account (which goes on to the
 * e-mail code) or to a new one (which first fills in name and phone).
 */
enum class UserType {
    EXISTING_USER,
    NEW_USER
}
