/*
 * Field-less CarWashEvent with a single INSTANCE. Equality checks only the type, so all
 * LoadPurchasableItems objects are equal and share one fixed hash.
 */
package carwash;

public final class LoadPurchasableItems extends CarWashEvent {
    public static final LoadPurchasableItems INSTANCE = new LoadPurchasableItems();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadPurchasableItems)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -53343221;
    }

    @Override
    public String toString() {
        return "LoadPurchasableItems";
    }
}
