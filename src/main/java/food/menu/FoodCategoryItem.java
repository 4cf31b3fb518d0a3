/*
 * Wraps one non-null FoodCategory as a food menu entity; the category is checked at construction
 * and never changes afterwards.
 */
package food.menu;

import se.st1.st1mobility.feature.food.data.model.FoodCategory;

import kotlin.jvm.internal.Intrinsics;

public final class FoodCategoryItem extends FoodMenuEntity {
    public final FoodCategory category;

    public FoodCategoryItem(FoodCategory foodCategory) {
        super();
        Intrinsics.checkNotNullParameter(foodCategory, "category");
        this.category = foodCategory;
    }
}
