package catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.food.FoodMenuLoader
import food.menu.FoodCategoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import state.FoodMenuUiState

/**
 * The food menu screen's view model. It loads the menu when it starts and again on refresh, and
 * files each product under the category its parentCategoryId names, in the menu's category order.
 */
class CatalogViewModel(
    private val foodMenuLoader: FoodMenuLoader,
) : ViewModel() {

    private val _uiState = MutableStateFlow(FoodMenuUiState())
    val uiState: StateFlow<FoodMenuUiState> = _uiState.asStateFlow()

    init {
        onRefresh(true)
    }

    /** Loads the menu again; with showLoading the spinner shows until it is back. */
    fun onRefresh(showLoading: Boolean) {
        if (showLoading) {
            _uiState.update { it.copy(isLoading = true) }
        }
        viewModelScope.launch {
            when (val result = foodMenuLoader.load()) {
                is Resource.Success -> {
                    val productsByCategory = productsByCategory(result.data.categories, result.data.products)
                    val foodMenuTypes = buildList {
                        productsByCategory.forEach { (category, products) ->
                            add(FoodCategoryItem(category))
                            addAll(products)
                        }
                    }
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            resource = Resource.Success(productsByCategory),
                            foodMenuTypes = foodMenuTypes,
                            productsByCategory = productsByCategory,
                        )
                    }
                }
                is Resource.Failure -> {
                    _uiState.update {
                        it.copy(isLoading = false, resource = Resource.Failure(result.message, result.code))
                    }
                }
            }
        }
    }

    companion object {
        /** Each category, in the given order, with the products whose parentCategoryId is its id. */
        fun productsByCategory(
            categories: List<FoodCategory>,
            products: List<FoodProduct>,
        ): Map<FoodCategory, List<FoodProduct>> =
            categories.associateWith { category ->
                products.filter { it.parentCategoryId == category.categoryId }
            }
    }
}
