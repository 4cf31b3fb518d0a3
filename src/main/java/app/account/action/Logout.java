/*
 * Carries no data; callers use the shared INSTANCE to request logging out.
 */
package app.account.action;

public final class Logout extends ProfileAction {
    public static final Logout INSTANCE = new Logout();
}
