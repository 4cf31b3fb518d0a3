/*
 * Field-less CarWashEvent shared through INSTANCE; every DismissDialog equals every other, and the
 * constant hash keeps hashing consistent with that.
 */
package carwash;

public final class DismissDialog extends CarWashEvent {
    public static final DismissDialog INSTANCE = new DismissDialog();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DismissDialog)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 978655727;
    }

    @Override
    public String toString() {
        return "DismissDialog";
    }
}
