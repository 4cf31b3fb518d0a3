/*
 * Fieldless UserAction used through INSTANCE, for which PhoneViewModel.onUserAction starts
 * OnboardingFlow. Any two instances are equal and share one fixed hash code.
 */
package app.onboarding;

public final class SubmitMarketingPermissions extends UserAction {

	public static final SubmitMarketingPermissions INSTANCE = new SubmitMarketingPermissions();

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof SubmitMarketingPermissions)) return false;
		final SubmitMarketingPermissions other = (SubmitMarketingPermissions) o;
		return true;
	}

	@Override
	public final int hashCode() {
		return -717660027;
	}

	@Override
	public final String toString() {
		return "SubmitMarketingPermissions";
	}

}
