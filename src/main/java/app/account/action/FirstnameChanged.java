/*
 * Wraps a changed first name as a profile action with value semantics: equality, hash and string
 * form all come from the single firstname field, so separately built instances holding the same
 * text are interchangeable.
 */
package app.account.action;


import kotlin.jvm.internal.Intrinsics;

public final class FirstnameChanged extends ProfileAction {
    public final String firstname;

    public FirstnameChanged(String firstname) {
        super();
        // A null first name fails here, before any field is set.
        Intrinsics.checkNotNull(firstname, "firstname");
        this.firstname = firstname;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirstnameChanged)) {
            return false;
        }
        FirstnameChanged firstnameChanged = (FirstnameChanged) other;
        // Intrinsics.areEqual compares by equals rather than identity, so two distinct strings
        // with the same characters match.
        if (!Intrinsics.areEqual(this.firstname, firstnameChanged.firstname)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.firstname.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FirstnameChanged(firstname=" + this.firstname + ")";
    }
}
