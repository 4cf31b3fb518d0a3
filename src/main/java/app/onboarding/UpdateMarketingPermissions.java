/*
 * UserAction carrying the e-mail and SMS opt-in choices. PhoneViewModel.onUserAction copies both
 * into its state in one compareAndSet.
 */
package app.onboarding;

public final class UpdateMarketingPermissions extends UserAction {

	public final boolean emailPermission;
	public final boolean smsPermission;

	public UpdateMarketingPermissions(final boolean emailPermission, final boolean smsPermission) {
		this.emailPermission = emailPermission;
		this.smsPermission = smsPermission;
	}

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof UpdateMarketingPermissions)) return false;
		final UpdateMarketingPermissions other = (UpdateMarketingPermissions) o;
		if(emailPermission != other.emailPermission) return false;
		return smsPermission == other.smsPermission;
	}

	@Override
	public final int hashCode() {
		// Combines Boolean hash codes (1231 for true, 1237 for false) as first*31+second. For
		// example, (true, false) gives 1231*31+1237 = 39398.
		int i = Boolean.hashCode(emailPermission);
		return (i * 31 + Boolean.hashCode(smsPermission));
	}

	@Override
	public final String toString() {
		return "UpdateMarketingPermissions(emailPermission="+emailPermission+", smsPermission="+smsPermission+")";
	}

}
