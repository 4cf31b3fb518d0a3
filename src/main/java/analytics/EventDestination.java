package analytics;

/**
 * Where an analytics event goes: to Firebase only, or to both Firebase and Facebook.
 */
public enum EventDestination {
    FIREBASE,
    BOTH
}
