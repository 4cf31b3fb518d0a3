package app.account.action;

/**
 * Actions of the e-mail code screen: request a code (RequestOtp), submit it (Submit) or go back
 * to correct the e-mail (Cancel).
 */
public abstract class AccountAction {
}
