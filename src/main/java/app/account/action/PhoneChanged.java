/*
 * Wraps a changed phone string as a profile action with value semantics: equality, hash and string
 * form all derive from the phone field, so instances with equal phone text are interchangeable.
 */
package app.account.action;


import kotlin.jvm.internal.Intrinsics;

public final class PhoneChanged extends ProfileAction {
    public final String phone;

    public PhoneChanged(String phone) {
        super();
        // A null phone fails here, which lets hashCode dereference phone directly.
        Intrinsics.checkNotNull(phone, "phone");
        this.phone = phone;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneChanged)) {
            return false;
        }
        PhoneChanged phoneChanged = (PhoneChanged) other;
        if (!Intrinsics.areEqual(this.phone, phoneChanged.phone)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.phone.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PhoneChanged(phone=" + this.phone + ")";
    }
}
