/*
 * Records a food menu category tap as a food_menu_click event for the FIREBASE destination. The
 * category name is stored under button_id and the id under category. The event name is fixed, so
 * the event field is the same for every instance. Equality therefore turns on the name and id.
 */
package analytics;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCategory2 extends AnalyticsEvent {
    public final String categoryId;
    public final String categoryName;
    public final String event;

    public FoodCategory2(String categoryName, String categoryId) {
        super("food_menu_click", EventDestination.FIREBASE, parameters(categoryName, categoryId));
        // This matches the name given to the superclass so that equals, hashCode and toString
        // include it.
        this.event = "food_menu_click";
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String categoryName, String categoryId) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Bundle bundle = new Bundle();
        // The name, not the id, goes under button_id; the id goes under category.
        bundle.putString("button_id", categoryName);
        bundle.putString("category", categoryId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoodCategory2)) {
            return false;
        }
        FoodCategory2 foodCategory2 = (FoodCategory2) obj;
        if (!Intrinsics.areEqual(this.event, foodCategory2.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, foodCategory2.categoryName)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryId, foodCategory2.categoryId);
    }

    @Override
    public final int hashCode() {
        // With event hash e, name hash n and id hash c, the result is (e*31 + n)*31 + c, where e
        // is the same for all instances.
        return this.categoryId.hashCode() + (this.event.hashCode() * 31 + this.categoryName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FoodCategory(event=");
        sb.append(this.event);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", categoryId=");
        return sb.append(this.categoryId).append(")").toString();
    }
}
