/*
 * Fieldless UserResult marker used through its shared INSTANCE. equals holds for any object of
 * this class and hashCode returns a fixed constant, so every instance compares as the same value.
 */
package app.onboarding;

public final class UpdateMarketingPermissionSuccess extends UserResult {

	public static final UpdateMarketingPermissionSuccess INSTANCE = new UpdateMarketingPermissionSuccess();

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof UpdateMarketingPermissionSuccess)) return false;
		final UpdateMarketingPermissionSuccess other = (UpdateMarketingPermissionSuccess) o;
		return true;
	}

	@Override
	public final int hashCode() {
		return -220602150;
	}

	@Override
	public final String toString() {
		return "UpdateMarketingPermissionSuccess";
	}

}
