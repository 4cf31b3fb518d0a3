/*
 * Checks three parts of the food menu apart from the running app: the product sheet composable in
 * a compose test rule, the tab-click handler returned by FoodMenuLayoutLambda run against plain
 * state holders, and the price formatter. The tab test builds its menu data the way the screen
 * gets it: CatalogViewModel groups the products by category, and the flat list puts each
 * category's header before its products. Its coroutine scope gives the scroll a parent job that
 * the test counts and then cancels.
 */
package app.foodmenu

import android.app.Application
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsRepository
import app.analytics.FacebookEventLogger
import app.analytics.FirebaseEventLogger
import app.delegates.EventForwarder
import app.ui.common.formatAmount
import app.ui.composables.FoodProductSheetContent
import catalog.CatalogViewModel
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import food.menu.FoodCategoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.st1.st1mobility.feature.food.data.model.FoodAllergen
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.food.data.model.FoodProductVariation
import state.FoodMenuUiState

/**
 * The product sheet shows a product's allergens and variations; a category tab selects its
 * category and scrolls the whole menu to it (the menu is not filtered); prices read as "89" or
 * "39,50".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodMenuTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Uses the id as the product's name too, and every product costs 89.0, which the sheet shows
     * as "89 kr".
     */
    private fun product(id: String, categoryId: String, allergens: List<FoodAllergen>?, variations: List<FoodProductVariation>) =
        FoodProduct(id, categoryId, id, "About $id", "", "", false, null, allergens, 89.0, variations)

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun productSheetShowsAllergensAndVariations() {
        val burger = product("Cheeseburger", "c1", listOf(FoodAllergen.G, FoodAllergen.M), listOf(FoodProductVariation("v1", "meal", "Meal with fries", 119.0)))
        compose.setContent { FoodProductSheetContent(Modifier, burger, rememberModalBottomSheetState()) {} }
        // Each text must match a whole node text; the variation's price 119.0 shows as "119 kr"
        // next to its name.
        listOf("Cheeseburger", "89 kr", "G", "M", "Meal with fries", "119 kr").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun categoryTabSelectsAndScrollsTheWholeMenu() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The SDK's application id and client token are set before sdkInitialize, and automatic
        // event logging is turned off before it runs.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(context)
        val forwarder = EventForwarder(AnalyticsRepository(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), FacebookEventLogger(AppEventsLogger.newLogger(context))))
        val categories = listOf(FoodCategory("c1", "Kaffe"), FoodCategory("c2", "Mat"), FoodCategory("c3", "Fika"))
        val products = categories.map { product("p-" + it.categoryId, it.categoryId, null, emptyList()) }
        val byCategory = CatalogViewModel.productsByCategory(categories, products)
        // For the three categories this gives six entries: header c1, p-c1, header c2, p-c2,
        // header c3, p-c3.
        val menu = byCategory.flatMap { (category, items) -> listOf(FoodCategoryItem(category)) + items }
        val uiState = FoodMenuUiState(isLoading = false, foodMenuTypes = menu, productsByCategory = byCategory)
        val selected = mutableIntStateOf(0)
        val animating = mutableStateOf(false)
        val atTop = mutableStateOf(true)
        // Dispatchers.Unconfined starts a launched coroutine at once on the calling thread, so the
        // scroll is already running when the handler returns; the explicit Job is the parent whose
        // children are counted below.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)

        // The returned handler is called as a click on the tab at index 2, the third category.
        FoodMenuLayoutLambda(forwarder, uiState, LazyGridState(), Density(1f), scope, animating, selected, atTop,
            mutableFloatStateOf(40f), mutableFloatStateOf(0f), mutableFloatStateOf(200f))(2, categories[2])

        assertEquals(2, selected.intValue)
        assertFalse(atTop.value)
        // The scroll runs (it waits for the grid's layout here) and clears the flag when done.
        assertTrue(animating.value)
        // Exactly one coroutine, the scroll, is still a child of the scope.
        assertEquals(1, scope.coroutineContext.job.children.count())
        // Cancelling ends the waiting scroll along with the scope.
        scope.cancel()
    }

    @Test
    fun priceText() {
        // Whole amounts print without decimals; 39.5 prints with a comma and two decimals as
        // "39,50".
        assertEquals("89", formatAmount(89.0))
        assertEquals("39,50", formatAmount(39.5))
        assertEquals("119", formatAmount(119.0))
    }
}
