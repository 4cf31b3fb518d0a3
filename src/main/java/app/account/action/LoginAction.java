package app.account.action;

/**
 * Login events; StartLogin starts the Google sign-in.
 */
public abstract class LoginAction {
}
