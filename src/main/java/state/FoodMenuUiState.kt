package state

import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodProduct

/**
 * The food menu screen's state. resource holds the products of each category, keyed by category in
 * the menu's order; foodMenuTypes is the same menu as one list, each category's FoodCategoryItem
 * followed by its products.
 */
data class FoodMenuUiState(
    val isLoading: Boolean = true,
    val resource: Resource<Map<FoodCategory, List<FoodProduct>>>? = null,
    val foodMenuTypes: List<Any> = emptyList(),
    val productsByCategory: Map<FoodCategory, List<FoodProduct>> = emptyMap(),
)
