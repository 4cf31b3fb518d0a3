package common

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.composables.FoodCategoryItem
import se.st1.st1mobility.feature.food.data.model.FoodCategory

/**
 * The food menu's category tabs, one FoodCategoryItem per category in the given order; the tab at
 * selectedIndex is shown selected, and a click hands onCategoryClick the tab's index and category.
 */
@Composable
fun FoodMenuLayout(selectedIndex: Int, categories: List<FoodCategory>, onCategoryClick: (Int, FoodCategory) -> Unit) {
    // The tab row needs a tab at selectedIndex, so an empty menu shows no tabs.
    if (categories.isEmpty()) return
    ScrollableTabRow(selectedTabIndex = selectedIndex, edgePadding = 0.dp) {
        categories.forEachIndexed { index, category ->
            FoodCategoryItem(index, category, onCategoryClick, enabled = index == selectedIndex)
        }
    }
}
