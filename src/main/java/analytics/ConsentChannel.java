package analytics;

/**
 * The marketing channel a consent change is about; the lower-cased name starts the event value.
 */
public enum ConsentChannel {
    EMAIL,
    SMS
}
