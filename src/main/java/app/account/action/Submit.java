/*
 * Carries no data; callers use the shared INSTANCE to submit.
 */
package app.account.action;

public final class Submit extends AccountAction {
    public static final Submit INSTANCE = new Submit();
}
