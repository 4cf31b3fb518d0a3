package app.onboarding;

/**
 * Outcomes PhoneViewModel sends to its screens through eventFlow.
 */
public abstract class UserResult {
}
