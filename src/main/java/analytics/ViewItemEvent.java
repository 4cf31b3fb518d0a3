/*
 * Reports the viewing of a product as a "view_item" event sent to both destinations. The product
 * name is sent under the key button_id, and it is also kept as a field next to the constant event
 * name. equals, hashCode and toString compare and print those two fields.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class ViewItemEvent extends AnalyticsEvent {
    public final String event;
    public final String product;

    public ViewItemEvent(String product) {
        super(
                "view_item",
                Intrinsics.areEqual("view_item", "view_item") ? EventDestination.BOTH : EventDestination.FIREBASE,
                BundleKt.bundleOf(TuplesKt.to("button_id", product))
        );
        this.event = "view_item";
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewItemEvent)) {
            return false;
        } else {
            ViewItemEvent that = (ViewItemEvent)other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.product, that.product);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.event.hashCode();
        // Both fields are hashed directly, so product must be non-null for hashing; event is the
        // same constant for every instance, which leaves product as the only varying input.
        return result * 31 + this.product.hashCode();
    }

    @Override
    public final String toString() {
        return "FoodProduct(event=" + this.event + ", product=" + this.product + ')';
    }
}
