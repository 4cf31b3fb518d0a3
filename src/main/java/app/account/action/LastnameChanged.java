/*
 * Wraps a changed last name as a profile action whose equality, hash and string form come only
 * from the lastname field, so instances holding equal text are interchangeable as values.
 */
package app.account.action;


import kotlin.jvm.internal.Intrinsics;

public final class LastnameChanged extends ProfileAction {
    public final String lastname;

    public LastnameChanged(String lastname) {
        super();
        // A null last name fails here, so later methods never see null.
        Intrinsics.checkNotNull(lastname, "lastname");
        this.lastname = lastname;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastnameChanged)) {
            return false;
        }
        LastnameChanged lastnameChanged = (LastnameChanged) other;
        if (!Intrinsics.areEqual(this.lastname, lastnameChanged.lastname)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.lastname.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // For a last name x this yields LastnameChanged(lastname=x).
        return "LastnameChanged(lastname=" + this.lastname + ")";
    }
}
