/*
 * Carries no data; callers use the shared INSTANCE to request a refresh.
 */
package app.account.action;

public final class Refresh extends ProfileAction {
    public static final Refresh INSTANCE = new Refresh();
}
