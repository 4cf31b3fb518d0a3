package food.menu;

import se.st1.st1mobility.feature.food.data.model.FoodCategory;

import checks.Preconditions;

public final class FoodCategoryItem extends SaveCardCheckListener {
    public final FoodCategory category;

    public FoodCategoryItem(FoodCategory foodCategory) {
        super();
        // A null category is rejected here, so the field is never null afterwards.
        Preconditions.checkNotNullParameter(foodCategory, "category");
        this.category = foodCategory;
    }
}
