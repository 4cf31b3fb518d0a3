package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.foodmenu.FoodMenuScreen
import app.ui.layout.callComposable

/**
 * The content of a graph's destination, as Helpers.composable draws it for its back stack entry.
 * Kind 1 (the food graph's food_route) is the food menu: action leaves it, and callback opens the
 * stations for nearby stores.
 */
class ScreenContentLambda(
    private val kind: Int,
    private val action: () -> Any?,
    private val navController: NavHostController,
    private val callback: (Any?) -> Any?,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            FoodMenuScreen(onBack = { action() }, onNearbyStores = { callback("") })
        }
    }
}
