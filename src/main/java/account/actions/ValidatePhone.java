/*
 * Profile UI state carrying a phone string; equality, hash and text are all derived from that
 * string alone.
 */
package account.actions;


import kotlin.jvm.internal.Intrinsics;

public final class ValidatePhone extends ProfileUiState {
    public final String phone;

    public ValidatePhone(String str) {
        super();
        // A null phone is rejected here, which is why hashCode can call phone.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(str, "phone");
        this.phone = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ValidatePhone) && Intrinsics.areEqual(this.phone, ((ValidatePhone) obj).phone);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.phone.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("ValidatePhone(phone=").append(this.phone).append(")").toString();
    }
}
