/*
 * Field-less CarWashEvent exposed as INSTANCE; any two LoadUsedItems compare equal, and hashCode
 * returns one constant to match.
 */
package carwash;

public final class LoadUsedItems extends CarWashEvent {
    public static final LoadUsedItems INSTANCE = new LoadUsedItems();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadUsedItems)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1998691014;
    }

    @Override
    public String toString() {
        return "LoadUsedItems";
    }
}
