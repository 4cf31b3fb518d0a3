/*
 * Field-less CarWashEvent reached through INSTANCE; all SubmitDiscountCode objects are equal by
 * type, with a constant hash to match.
 */
package carwash;

public final class SubmitDiscountCode extends CarWashEvent {
    public static final SubmitDiscountCode INSTANCE = new SubmitDiscountCode();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubmitDiscountCode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -898361431;
    }

    @Override
    public String toString() {
        return "SubmitDiscountCode";
    }
}
