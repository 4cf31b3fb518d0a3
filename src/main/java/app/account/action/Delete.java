/*
 * Carries no data; callers use the shared INSTANCE to request deletion.
 */
package app.account.action;

public final class Delete extends ProfileAction {
    public static final Delete INSTANCE = new Delete();
}
