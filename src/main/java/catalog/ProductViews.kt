package catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.foodmenu.FoodProductCard
import app.ui.layout.callComposable
import se.st1.st1mobility.feature.food.data.model.FoodProduct

/** The food grid's product views, for lowered callers (ListItemLambda). */
object ProductViews {
    /** One product of the grid, as the food menu draws it; a click hands the product to [onClick]. */
    @JvmStatic
    fun ProductCard(modifier: Modifier, product: FoodProduct?, onClick: (Any) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable(changed) {
            Box(modifier) { product?.let { FoodProductCard(it, {}) { onClick(it) } } }
        }
    }
}
