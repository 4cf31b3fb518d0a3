/*
 * Renders the food menu screen body from a FoodMenuUiState: a loading indicator, the loaded menu,
 * or a retry prompt on failure. On success, a category strip (FoodMenuLayout) is driven by a
 * FoodMenuLayoutLambda that scrolls the shared grid state, and StationRowContent draws the grid
 * using that same listState. Several MutableStates owned by the caller are written from child
 * callbacks, so parents see card, add, header and page clicks without further plumbing.
 */
package app.foodmenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import common.FoodMenuLayout
import components.StationRowContent
import kotlinx.coroutines.CoroutineScope
import se.st1.st1mobility.core.data.model.Resource
import state.FoodMenuUiState
import app.ui.theme.LocalDimensions
import app.delegates.EventForwarder
import app.ui.common.ShowRetry

@Composable
fun FoodMenuContent(
    modifier: Modifier,
    uiState: FoodMenuUiState,
    listState: LazyGridState,
    onRefresh: (Boolean) -> Unit,
    selectedIndex: MutableIntState,
    repo: EventForwarder,
    density: Density,
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    isAtTop: MutableState<Boolean>,
    itemWidth: State<Float>,
    itemSpacing: State<Float>,
    itemPadding: State<Float>,
    cardClickState: MutableState<Boolean>,
    addClickState: MutableState<Boolean>,
    headerClickState: MutableState<Boolean>,
    headerVisibleState: MutableState<Boolean>,
    pageClickState: MutableState<Boolean>,
    padding: PaddingValues,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = LocalDimensions.current.paddingRegular),
    ) {
        // The loading flag wins over any resource already held, so a refresh hides old data; retry
        // is a no-op while fetching.
        if (uiState.isLoading) {
            ShowRetry(onRetry = {}, isDataFetching = true)
        } else {
            // Any resource state other than Success or Failure renders nothing inside the column.
            when (val resource = uiState.resource) {
                is Resource.Success -> {
                    // Station names follow the key order of the resource map, so the strip
                    // position matches the map's iteration order.
                    val stationNames = resource.data.keys.toList()
                    // The layout lambda is rebuilt on every recomposition, so it always captures
                    // the current uiState and measurements used to compute scroll targets.
                    FoodMenuLayout(
                        selectedIndex.intValue,
                        stationNames,
                        FoodMenuLayoutLambda(
                            repo,
                            uiState,
                            listState,
                            density,
                            scope,
                            isLoading,
                            selectedIndex,
                            isAtTop,
                            itemWidth,
                            itemSpacing,
                            itemPadding,
                        ),
                    )

                    val menuData = resource.data
                    StationRowContent(
                        menuData,
                        listState,
                        remember { { value: Boolean -> cardClickState.value = value } },
                        remember { { value: Boolean -> addClickState.value = value } },
                        { value: Boolean ->
                            headerClickState.value = value
                            // One header click both records the click and sets header visibility
                            // to the same value.
                            headerVisibleState.value = value
                        },
                        remember { { value: Boolean -> pageClickState.value = value } },
                    )
                }
                is Resource.Failure -> {
                    // Keyed on onRefresh so a new refresh function yields a new callback; retrying
                    // always asks for a forced refresh with true.
                    ShowRetry(remember(onRefresh) { { onRefresh(true) } }, isDataFetching = false)
                }
                else -> {}
            }
        }
    }
}
