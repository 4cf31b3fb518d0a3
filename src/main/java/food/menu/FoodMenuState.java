/*
 * Bundles the food menu's current category and selection with layout values and the menu data into
 * one value whose fields are all final and set once in the constructor. No equals is defined, so
 * two states compare by reference.
 */
package food.menu;

import java.util.List;
import java.util.Map;

import se.st1.st1mobility.feature.food.data.model.FoodCategory;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Density;

public final class FoodMenuState {
    public final FoodCategory category;
    public final int selectedIndex;
    public final Density density;
    public final List foodMenuTypes;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final Map<FoodCategory, List> productsByCategory;

    public FoodMenuState(FoodCategory foodCategory, int selectedIndex, Density density, List foodMenuTypes,
            float paddingStart, float paddingTop, float paddingEnd, Map<FoodCategory, List> productsByCategory) {
        // Only the four reference arguments are null-checked. The index and paddings are primitives
        // and accept any value, including zero or negatives.
        Intrinsics.checkNotNullParameter(foodCategory, "category");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(foodMenuTypes, "foodMenuTypes");
        Intrinsics.checkNotNullParameter(productsByCategory, "productsByCategory");
        // The list and map are stored as passed, not copied, so later changes the caller makes
        // through its own references show up in this state.
        this.category = foodCategory;
        this.selectedIndex = selectedIndex;
        this.density = density;
        this.foodMenuTypes = foodMenuTypes;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.productsByCategory = productsByCategory;
    }
}
