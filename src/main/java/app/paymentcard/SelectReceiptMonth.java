/*
 * ReceiptAction carrying the chosen tab index as a primitive int, so the index can never be null
 * and is compared with ==.
 */
package app.paymentcard;

public final class SelectReceiptMonth extends ReceiptAction {
    public final int selectedTabIndex;

    public SelectReceiptMonth(int selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectReceiptMonth)) {
            return false;
        }
        return this.selectedTabIndex == ((SelectReceiptMonth)other).selectedTabIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so index 3 hashes to 3 and equal indices
        // always share a hash.
        return Integer.hashCode(this.selectedTabIndex);
    }

    @Override
    public final String toString() {
        return "SelectReceiptMonth(selectedTabIndex=" + this.selectedTabIndex + ")";
    }
}
