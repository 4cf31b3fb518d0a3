/*
 * Robolectric tests for CatalogViewModel, which is fed a fixed menu result through a fake
 * FoodMenuApi. The test result goes through FoodService and FoodMenuLoader. The view model's state
 * must then group products by category in the menu's category order and flatten them into
 * header-plus-product rows. A menu that fails to load must end as a Failure with loading finished.
 */
package catalog

import android.app.Application
import android.os.Looper
import app.food.FoodMenuLoader
import app.food.FoodService
import app.foodmenu.FoodMenuApi
import food.menu.FoodCategoryItem
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.localization.RegionLocale
import se.st1.st1mobility.core.network.data.NetworkResult
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodMenuResponse
import se.st1.st1mobility.feature.food.data.model.FoodProduct

/** The menu's products are filed under their own category, in the menu's category order; a failed load is a Failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogViewModelTest {
    /**
     * The ids run against the list order: drinks is c2 and food is c1. The ordering checks
     * therefore only pass if order follows the menu's category list, not the ids.
     */
    private val drinks = FoodCategory("c2", "Drinks")
    private val food = FoodCategory("c1", "Food")

    /**
     * Only the product id and category id vary. Every other field is a fixed filler value.
     */
    private fun product(id: String, categoryId: String) =
        FoodProduct(id, categoryId, null, "", "", "", false, null, null, 1.0, emptyList())

    /**
     * The fake API returns the given result for any country and locale. Dispatchers.Unconfined
     * runs the service on the calling thread. Idling the main looper lets the view model's load
     * finish before the view model is returned.
     */
    private fun viewModel(result: NetworkResult<FoodMenuResponse>): CatalogViewModel {
        val api = object : FoodMenuApi {
            override suspend fun getMenu(countryCode: CountryCode, locale: RegionLocale) = result
        }
        val vm = CatalogViewModel(FoodMenuLoader(FoodService(api, Dispatchers.Unconfined), CountryCode.SWEDEN, RegionLocale.SV_SE))
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun productsAreFiledUnderTheirCategoryInMenuOrder() {
        val coffee = product("p1", "c2")
        val burger = product("p2", "c1")
        val tea = product("p3", "c2")
        // Category c9 is not in the menu, so this product must not show up under any key.
        val stray = product("p4", "c9")
        val state = viewModel(NetworkResult.Success(FoodMenuResponse(listOf(drinks, food), listOf(coffee, burger, tea, stray)))).uiState.value

        assertFalse(state.isLoading)
        assertEquals(listOf(drinks, food), state.productsByCategory.keys.toList())
        assertEquals(listOf(coffee, tea), state.productsByCategory[drinks])
        assertEquals(listOf(burger), state.productsByCategory[food])
        // The resource's Success data is the same map the state exposes.
        assertEquals(state.productsByCategory, (state.resource as Resource.Success).data)
        // foodMenuTypes lists each category's header item, then its products.
        assertEquals(listOf(drinks, coffee, tea, food, burger), state.foodMenuTypes.map { if (it is FoodCategoryItem) it.category else it })
    }

    @Test
    fun aFailedLoadIsAFailure() {
        // An HTTP-style error with code 500 and message "down".
        val state = viewModel(NetworkResult.Error(500, "down")).uiState.value
        assertFalse(state.isLoading)
        assertTrue(state.resource is Resource.Failure)
    }
}
