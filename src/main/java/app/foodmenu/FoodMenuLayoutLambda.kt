/*
 * Handles a tap on a menu category: it forwards an analytics event, marks loading, stores the
 * selected index, then estimates two pixel positions in the grid. The first is the current scroll
 * position, rebuilt from the items above the first visible one; the second is where the selected
 * category's header starts, built from a FoodMenuState and the product counts per category.
 * AnimateOffsetCoroutine then scrolls by their difference and clears isLoading when done, so
 * isLoading stays true for the whole animation.
 */
package app.foodmenu

import analytics.FoodCategory2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import food.menu.FoodCategoryItem
import food.menu.FoodMenuState
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import state.FoodMenuUiState
import app.delegates.EventForwarder

class FoodMenuLayoutLambda(
    val repo: EventForwarder,
    val uiState: FoodMenuUiState,
    val listState: LazyGridState,
    val density: Density,
    val scope: CoroutineScope,
    val isLoading: MutableState<Boolean>,
    val selectedIndex: MutableIntState,
    val isAtTop: MutableState<Boolean>,
    val itemWidth: State<Float>,
    val itemSpacing: State<Float>,
    val itemPadding: State<Float>,
) : (Int, FoodCategory) -> Unit {
    override fun invoke(index: Int, category: FoodCategory) {
        repo.forward(FoodCategory2(category.categoryName, category.categoryId))
        isLoading.value = true
        selectedIndex.intValue = index
        // The top flag follows the new selection, not the grid's scroll position.
        isAtTop.value = selectedIndex.intValue == 0

        val sectionWidth = itemWidth.value
        val allItems = uiState.foodMenuTypes
        val sectionHeight = itemSpacing.value
        val sectionPadding = itemPadding.value

        // Only items before the first visible one feed the current-position estimate; with index 0
        // or below the range is empty and the estimate is just padTop plus the in-item offset.
        val stickyIndex = listState.firstVisibleItemIndex
        val visibleRange = if (stickyIndex > 0) {
            allItems.subList(0, stickyIndex - 1)
        } else {
            allItems.subList(0, 0)
        }

        val categoryCount = visibleRange.filterIsInstance<FoodCategoryItem>().size

        val productRows = LinkedHashMap<FoodCategory, Int>()
        var currentCategory: FoodCategory? = null
        var accumulated = 0

        // Counts products per category, two per row; e.g. [Cat A, p, p, p, Cat B, p] gives A=3,
        // B=1, so rows ceil(1.5)+ceil(0.5)=3. Products seen before any category are not recorded.
        for (item in visibleRange) {
            if (item is FoodCategoryItem) {
                currentCategory = item.category
                accumulated = 0
            } else {
                accumulated++
                if (currentCategory != null) {
                    productRows[currentCategory] = accumulated
                }
            }
        }

        var totalRows = 0.0
        val rowValues = productRows.values
        for (rows in rowValues) {
            totalRows += kotlin.math.ceil(rows / 2.0)
        }
        val rowsInt = totalRows.toInt()

        val categoryTotal = categoryCount.toFloat() * sectionWidth
        val rowTotal = rowsInt.toFloat() * sectionPadding

        // At the very top there is no header space to add; otherwise header height plus 16 dp and
        // 8 dp is added.
        val padTop = if (listState.firstVisibleItemIndex == 0) {
            0.0f
        } else {
            sectionHeight + with(density) { 16.dp.toPx() } + with(density) { 8.dp.toPx() }
        }
        val gapCount = categoryCount + rowsInt
        // An 8 dp gap is counted for each category header and each product row above the viewport.
        val dataOffset = categoryTotal + rowTotal + with(density) { 8.dp.toPx() } * gapCount + padTop

        // Current scroll position in pixels
        val scrollOffset = listState.firstVisibleItemScrollOffset
        // Adds the pixel offset inside the first visible item to the estimate from whole items.
        val menuTotalHeight = dataOffset + scrollOffset

        val unit = FoodMenuState(
            category,
            selectedIndex.intValue,
            density,
            uiState.foodMenuTypes,
            itemWidth.value,
            itemSpacing.value,
            itemPadding.value,
            uiState.productsByCategory,
        )

        val flatMenu = unit.foodMenuTypes
        // Throws if the selected category has no header item in the flat menu list.
        val matchingCategory = flatMenu.filterIsInstance<FoodCategoryItem>().find { cat ->
            cat.category == unit.category
        } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

        val categoryIndex = flatMenu.indexOf(matchingCategory)
        val visibleRangeForSpacer = flatMenu.subList(0, categoryIndex)
        val categoryCountForSpacer = visibleRangeForSpacer.filterIsInstance<FoodCategoryItem>().size

        val allProducts = unit.productsByCategory
        var totalProductRowsForSpacer = 0
        // Assumes the map's first selectedIndex keys are the categories before the selection; a
        // selectedIndex larger than the key count throws. E.g. index 2 with counts 3 and 4 gives
        // 2+2=4 rows and 7 data items.
        val productKeys = allProducts.keys.toList().subList(0, unit.selectedIndex)
        for (key in productKeys) {
            val count = allProducts[key]?.size ?: 0
            totalProductRowsForSpacer += kotlin.math.ceil(count / 2.0).toInt()
        }

        val absolutePadTop = with(density) { 16.dp.toPx() } + unit.paddingStart
        val headerOffset = absolutePadTop + with(density) { 8.dp.toPx() }
        val spacerHeight = unit.paddingTop * categoryCountForSpacer
        val productHeight = unit.paddingEnd * totalProductRowsForSpacer
        val metadataOffset = with(density) { 8.dp.toPx() } * (totalProductRowsForSpacer + categoryCountForSpacer)

        var totalDataItems = 0
        val secondaryKeys = allProducts.keys.toList().subList(0, unit.selectedIndex)
        for (key in secondaryKeys) {
            totalDataItems += allProducts[key]?.size ?: 0
        }

        // Scroll position at which the selected category's header starts
        val dataItemHeight = 1.0f
        // Each data item and category above, plus one, adds one pixel on top of header, spacer,
        // row and gap heights.
        val scrollTarget = spacerHeight + productHeight + headerOffset + metadataOffset +
            (totalDataItems + categoryCountForSpacer + 1) * dataItemHeight

        // The launch returns at once; isLoading is cleared only after the scroll animation
        // completes inside the coroutine.
        scope.launch {
            AnimateOffsetCoroutine(listState, scrollTarget, menuTotalHeight, isLoading)()
        }
    }
}
