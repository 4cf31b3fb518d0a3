/*
 * Field-less CarWashEvent with one shared INSTANCE. Equality is by type alone, so any
 * ClearDiscountCode equals INSTANCE, and the fixed hashCode agrees with that.
 */
package carwash;

public final class ClearDiscountCode extends CarWashEvent {
    public static final ClearDiscountCode INSTANCE = new ClearDiscountCode();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClearDiscountCode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1516901560;
    }

    @Override
    public String toString() {
        return "ClearDiscountCode";
    }
}
