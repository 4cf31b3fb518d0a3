/*
 * Fieldless UserResult marker used through INSTANCE. Any object of this class equals any other,
 * and hashCode is a fixed constant.
 */
package app.onboarding;

public final class UpdatePhoneFailure extends UserResult {

	public static final UpdatePhoneFailure INSTANCE = new UpdatePhoneFailure();

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof UpdatePhoneFailure)) return false;
		final UpdatePhoneFailure other = (UpdatePhoneFailure) o;
		return true;
	}

	@Override
	public final int hashCode() {
		return -173289368;
	}

	@Override
	public final String toString() {
		return "UpdatePhoneFailure";
	}

}
