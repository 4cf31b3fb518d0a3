package catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.formatAmount
import app.ui.composables.FoodProductImage
import app.ui.layout.callComposable
import app.ui.theme.AppTheme
import se.st1.st1mobility.feature.food.data.model.FoodProduct

/** The food grid's product views, for lowered callers (ListItemLambda). */
object ProductViews {
    /**
     * One product of the grid, as the food menu draws it: its image with the food type, its
     * description and its price; a click hands the product to [onClick]. [modifier] comes first.
     */
    @JvmStatic
    fun ProductCard(modifier: Modifier, product: FoodProduct?, onClick: (Any) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable(changed) {
            Column(modifier.fillMaxWidth().padding(4.dp).clickable { product?.let(onClick) }) {
                product?.foodType?.let { FoodProductImage(product.imageUrl, it) }
                Text(product?.description ?: "", style = AppTheme.typography.body16)
                product?.price?.let { Text(formatAmount(it) + " kr", style = AppTheme.typography.body16Bold) }
            }
        }
    }
}
