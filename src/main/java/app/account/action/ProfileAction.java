package app.account.action;

/**
 * Edits and checks of the sign-up details (e-mail, names, phone), plus Refresh, Delete and Logout.
 */
public abstract class ProfileAction {
}
