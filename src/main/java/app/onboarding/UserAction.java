package app.onboarding;

/**
 * Actions of the phone and marketing-permission screens, handled by PhoneViewModel.
 */
public abstract class UserAction {
}
