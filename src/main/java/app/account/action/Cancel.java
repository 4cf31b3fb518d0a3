/*
 * Carries no data; callers use the shared INSTANCE to request cancelling.
 */
package app.account.action;

public final class Cancel extends AccountAction {
    public static final Cancel INSTANCE = new Cancel();
}
