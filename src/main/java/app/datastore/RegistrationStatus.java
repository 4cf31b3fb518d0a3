package app.datastore;

/**
 * The stored account type (serialized by name as UserAccountType): NONE before any choice,
 * UNREGISTERED after continuing without registration, REGISTERED after a completed sign-in.
 */
public enum RegistrationStatus {
    NONE,
    UNREGISTERED,
    REGISTERED
}
