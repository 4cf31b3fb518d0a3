/*
 * CarWashEvent carrying one CarWashItem. Equality, hash and text form all delegate to that item,
 * so two events for equal items are equal.
 */
package carwash;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPurchasableCarWashItem extends CarWashEvent {
    public final CarWashItem item;

    public SelectPurchasableCarWashItem(CarWashItem carWashItem) {
        this.item = carWashItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectPurchasableCarWashItem)) {
            return false;
        } else {
            SelectPurchasableCarWashItem selectPurchasableCarWashItem = (SelectPurchasableCarWashItem) other;
            if (!Intrinsics.areEqual(item, selectPurchasableCarWashItem.item)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        CarWashItem carWashItem = this.item;
        // A null item hashes to 0, consistent with equals, where two null items compare equal.
        return carWashItem == null ? 0 : carWashItem.hashCode();
    }

    @Override
    public String toString() {
        return "SelectPurchasableCarWashItem(item=" + this.item + ")";
    }
}
