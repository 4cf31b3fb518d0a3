/*
 * UserAction carrying the raw phone text to check, which PhoneViewModel.onUserAction hands to
 * ValidatePhoneAction. A null phone throws in the constructor, and two actions are equal exactly
 * when their strings are equal.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatePhone extends UserAction {

	public final String phone;

	public ValidatePhone(final String phone) {
		super();
		Intrinsics.checkNotNullParameter(phone, "phone");
		this.phone = phone;
	}

	@Override
	public final boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof ValidatePhone)) return false;
		final ValidatePhone other = (ValidatePhone) o;
		return Intrinsics.areEqual(phone, other.phone);
	}

	@Override
	public final int hashCode() {
		return phone.hashCode();
	}

	@Override
	public final String toString() {
		return "ValidatePhone(phone=" + phone + ")";
	}

}
