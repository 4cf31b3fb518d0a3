/*
 * Shows the food menu from CatalogViewModel as category tabs above a two-column grid, plus a
 * bottom sheet for a clicked product. The view model's loading flag and resource decide between a
 * retry view and the menu. The tab row gets FoodMenuLayoutLambda, which shares the selected index,
 * the animation and top flags, the grid state and the measured heights in pixels with this screen.
 * Those heights are written as the grid lays out, so a tab click works from the sizes measured
 * most recently. Product clicks go through ScreenLambda, built with selectedProduct and showSheet,
 * which the sheet at the end reads.
 */
package app.foodmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.delegates.LocalEventForwarder
import app.food.screens.ScreenLambda
import app.ui.common.ShowRetry
import app.ui.common.formatAmount
import app.ui.composables.FoodProductBottomSheet
import app.ui.composables.FoodProductImage
import app.ui.composables.NavigationHeaderRow
import app.ui.theme.AppTheme
import catalog.CatalogViewModel
import common.FoodMenuLayout
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.food.data.model.FoodProduct

/**
 * The food menu (food_route) on CatalogViewModel: the category tabs over a two-column grid of each
 * category's products; a tab scrolls the grid to its category (FoodMenuLayoutLambda), a product
 * opens its sheet (ScreenLambda kind 1), and nearby stores open the stations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FoodMenuScreen(onBack: () -> Unit, onNearbyStores: () -> Unit) {
    val viewModel: CatalogViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val eventForwarder = LocalEventForwarder.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val selectedIndex = remember { mutableIntStateOf(0) }
    val isAnimating = remember { mutableStateOf(false) }
    val isAtTop = remember { mutableStateOf(true) }
    // The measured heights the tab click estimates the scroll from: a category header, the list
    // above the grid and a product row, each in pixels.
    val headerHeight = remember { mutableStateOf(0.dp) }
    val topHeight = remember { mutableStateOf(0.dp) }
    val rowHeight = remember { mutableStateOf(0.dp) }
    // Each pixel value is derived state over its Dp height and the density, so it follows new
    // measurements. Remembering on density rebuilds all three if the density changes.
    val headerPx = remember(density) { derivedStateOf(DensityDpLambda(density, headerHeight, 0)) }
    val topPx = remember(density) { derivedStateOf(DensityDpLambda(density, topHeight, 1)) }
    val rowPx = remember(density) { derivedStateOf(DensityDpLambda(density, rowHeight, 2)) }
    val selectedProduct = remember { mutableStateOf<FoodProduct?>(null) }
    val showSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // Remembered per event forwarder, so the grid items get the same click handler on every
    // recomposition.
    val onProductClick = remember(eventForwarder) { ScreenLambda(eventForwarder, selectedProduct, showSheet, 1) }

    Scaffold(topBar = { NavigationHeaderRow(onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).testTag("FoodMenuScreen")) {
            // Measures the column that holds the nearby-stores button. The measurement runs again
            // on every layout pass that positions the column.
            Column(Modifier.onGloballyPositioned { topHeight.value = with(density) { it.size.height.toDp() } }) {
                TextButton(onClick = onNearbyStores) { Text("Nearby stores") }
            }
            val resource = uiState.resource
            when {
                // Loading is checked first, so a stale failure or menu is hidden while a load
                // runs, and the retry there does nothing. When none of the three cases applies,
                // only the button column shows.
                uiState.isLoading -> ShowRetry(onRetry = {}, isDataFetching = true)
                resource is Resource.Failure -> ShowRetry(onRetry = { viewModel.onRefresh(true) }, isDataFetching = false)
                resource is Resource.Success -> {
                    val menu = resource.data
                    // The tabs are the menu's keys in the map's iteration order. The grid below
                    // adds its categories in that same order, so the tab at index i matches the
                    // i-th header.
                    FoodMenuLayout(
                        selectedIndex.intValue,
                        menu.keys.toList(),
                        FoodMenuLayoutLambda(eventForwarder, uiState, gridState, density, scope, isAnimating, selectedIndex, isAtTop, topPx, headerPx, rowPx),
                    )
                    LazyVerticalGrid(columns = GridCells.Fixed(2), state = gridState, modifier = Modifier.fillMaxSize()) {
                        menu.forEach { (category, products) ->
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                // Every header writes headerHeight, so the value kept is the one
                                // from the header measured last.
                                Text(
                                    category.categoryName,
                                    style = AppTheme.typography.h5,
                                    modifier = Modifier.padding(vertical = 8.dp).onGloballyPositioned { headerHeight.value = with(density) { it.size.height.toDp() } },
                                )
                            }
                            // Each card reports its height the same way, so rowHeight holds the
                            // height of the last card measured.
                            items(products) { product ->
                                FoodProductCard(product, { rowHeight.value = it }) { onProductClick(product) }
                            }
                        }
                    }
                }
            }
        }
    }
    // The sheet stays composed while showSheet is true. Dismissing it launches AwaitThenClearFlag
    // in the screen's scope, so the flag is handled in a coroutine instead of inside the callback.
    if (showSheet.value) {
        FoodProductBottomSheet(
            sheetState = sheetState,
            product = selectedProduct.value,
            onDismiss = { scope.launch { AwaitThenClearFlag(sheetState, showSheet)(this) } },
        )
    }
}

/** One product of the grid: its image with the food type, its description and its price. */
@Composable
internal fun FoodProductCard(product: FoodProduct, onHeight: (Dp) -> Unit, onClick: () -> Unit) {
    val density = LocalDensity.current
    Column(
        Modifier.fillMaxWidth().padding(4.dp).clickable(onClick = onClick)
            .onGloballyPositioned { onHeight(with(density) { it.size.height.toDp() }) },
    ) {
        // A product without a food type draws no image, one without a price has no price line, and
        // a missing description shows as empty text.
        product.foodType?.let { FoodProductImage(product.imageUrl, it) }
        Text(product.description ?: "", style = AppTheme.typography.body16)
        product.price?.let { Text(formatAmount(it) + " kr", style = AppTheme.typography.body16Bold) }
    }
}
