/*
 * Field-less CarWashEvent held in INSTANCE; equality depends only on being a LoadValidItems, and
 * the hash is a fixed constant.
 */
package carwash;

public final class LoadValidItems extends CarWashEvent {
    public static final LoadValidItems INSTANCE = new LoadValidItems();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadValidItems)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 634052813;
    }

    @Override
    public String toString() {
        return "LoadValidItems";
    }
}
