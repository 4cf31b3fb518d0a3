package app.onboarding;

import app.text.Content;
import app.util.Preconditions;

/**
 * Carries the entered number. The constructor rejects null, so hashCode cannot fail on phone.
 */
public final class ValidatePhone extends UserAction {

	public final String phone;

	public ValidatePhone(final String phone) {
		Preconditions.checkNotNullParameter(phone, "phone");
		super();
		this.phone = phone;
	}

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof ValidatePhone)) return false;
		final ValidatePhone other = (ValidatePhone) o;
		return Preconditions.areEqual(phone, other.phone);
	}

	@Override
	public final int hashCode() {
		return phone.hashCode();
	}

	@Override
	public final String toString() {
		return Content.finish(new StringBuilder("ValidatePhone(phone="), phone, ")");
	}

}
