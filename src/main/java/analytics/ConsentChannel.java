package analytics;

/**
 * The marketing channel a consent change is about; its lower-cased name goes into the event.
 */
public enum ConsentChannel {
    EMAIL,
    SMS
}
