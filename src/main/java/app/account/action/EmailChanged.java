/*
 * Wraps a changed email string as a profile action with value semantics: two instances are equal
 * exactly when their email strings are equal, and the hash and string forms are both derived from
 * that one field alone.
 */
package app.account.action;


import kotlin.jvm.internal.Intrinsics;

public final class EmailChanged extends ProfileAction {
    public final String email;

    public EmailChanged(String email) {
        super();
        // A null email fails here, so hashCode can call email.hashCode() with no null check.
        Intrinsics.checkNotNull(email, "email");
        this.email = email;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailChanged)) {
            return false;
        }
        EmailChanged emailChanged = (EmailChanged) other;
        if (!Intrinsics.areEqual(this.email, emailChanged.email)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmailChanged(email=" + this.email + ")";
    }
}
