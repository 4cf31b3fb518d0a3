package analytics;

/**
 * Where an analytics event is logged: Firebase alone, or Firebase and Facebook.
 */
public enum EventDestination {
    FIREBASE,
    BOTH
}
