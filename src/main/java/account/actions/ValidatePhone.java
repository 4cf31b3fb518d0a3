package account.actions;

import text.Content;

import checks.Preconditions;

public final class ValidatePhone extends ProfileUiState {
    public final String phone;

    public ValidatePhone(String str) {
        super();
        // phone must be non-null, because hashCode dereferences it directly.
        Preconditions.checkNotNullParameter(str, "phone");
        this.phone = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ValidatePhone) && Preconditions.areEqual(this.phone, ((ValidatePhone) obj).phone);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // No null guard is needed here because the constructor rejects a null phone.
        return this.phone.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return Content.appendTail(new StringBuilder("ValidatePhone(phone="), this.phone, ")");
    }
}
