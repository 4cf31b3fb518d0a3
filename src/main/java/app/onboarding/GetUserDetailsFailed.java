/*
 * Stateless UserResult marker meant to be used through its shared INSTANCE. equals holds for any
 * object of this class and hashCode is a fixed constant, so all instances behave as one value.
 */
package app.onboarding;

public final class GetUserDetailsFailed extends UserResult {

	public static final GetUserDetailsFailed INSTANCE = new GetUserDetailsFailed();

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof GetUserDetailsFailed)) return false;
		final GetUserDetailsFailed other = (GetUserDetailsFailed) o;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1212049823;
	}

	@Override
	public final String toString() {
		return "GetUserDetailsFailed";
	}

}
