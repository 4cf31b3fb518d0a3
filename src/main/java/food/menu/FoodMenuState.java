package food.menu;

import java.util.List;
import java.util.Map;

import se.st1.st1mobility.feature.food.data.model.FoodCategory;

import checks.Preconditions;

import units.ScreenDensity;

/**
 * Holds the references it is given. The list and map are not copied, so later changes by the
 * caller show through.
 */
public final class FoodMenuState {
    public final FoodCategory category;
    public final int columns;
    public final ScreenDensity density;
    public final List foodMenuTypes;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final Map productsByCategory;

    public FoodMenuState(FoodCategory foodCategory, int columns, ScreenDensity density, List foodMenuTypes,
            float paddingStart, float paddingTop, float paddingEnd, Map productsByCategory) {
        // Only the four reference arguments are null-checked. Columns and paddings are primitives
        // and accept any value, including zero or negatives.
        Preconditions.checkNotNullParameter(foodCategory, "category");
        Preconditions.checkNotNullParameter(density, "density");
        Preconditions.checkNotNullParameter(foodMenuTypes, "foodMenuTypes");
        Preconditions.checkNotNullParameter(productsByCategory, "productsByCategory");
        this.category = foodCategory;
        this.columns = columns;
        this.density = density;
        this.foodMenuTypes = foodMenuTypes;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.productsByCategory = productsByCategory;
    }
}
