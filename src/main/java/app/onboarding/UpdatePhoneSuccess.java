/*
 * Fieldless UserResult marker used through INSTANCE. Any object of this class equals any other,
 * and hashCode is a fixed constant.
 */
package app.onboarding;

public final class UpdatePhoneSuccess extends UserResult {

	public static final UpdatePhoneSuccess INSTANCE = new UpdatePhoneSuccess();

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof UpdatePhoneSuccess)) return false;
		final UpdatePhoneSuccess other = (UpdatePhoneSuccess) o;
		return true;
	}

	@Override
	public final int hashCode() {
		return -953884959;
	}

	@Override
	public final String toString() {
		return "UpdatePhoneSuccess";
	}

}
