/*
 * Fieldless UserResult marker used through its shared INSTANCE. equals holds for any object of
 * this class and hashCode returns a fixed constant, so every instance compares as the same value.
 */
package app.onboarding;

public final class UpdateMarketingPermissionFailure extends UserResult {

	public static final UpdateMarketingPermissionFailure INSTANCE = new UpdateMarketingPermissionFailure();

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof UpdateMarketingPermissionFailure)) return false;
		final UpdateMarketingPermissionFailure other = (UpdateMarketingPermissionFailure) o;
		return true;
	}

	@Override
	public final int hashCode() {
		return 559993441;
	}

	@Override
	public final String toString() {
		return "UpdateMarketingPermissionFailure";
	}

}
