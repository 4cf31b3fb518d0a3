/*
 * Holds one shared request controller instance, created when the class loads.
 */
package resolution;

public final class DefaultInstances {
    public static final PendingRequestController instance = new PendingRequestController();
}
