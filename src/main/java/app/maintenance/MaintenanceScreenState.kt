/*
 * Builds composable lambdas for the station screen: one for a navigation destination that gets its
 * view model through Hilt, scoped to the given ViewModelStoreOwner, and passes every callback
 * unchanged to StationScreen, and one for scaffold content that wraps StationContent in a
 * BottomSheetScaffold. The same BottomSheetScaffoldState goes to the scaffold, the sheet and the
 * content, so all three read and drive one sheet. A peek height of 0 dp keeps the sheet fully
 * hidden until that state expands it. Neither function composes anything itself; the returned
 * lambdas run only when a caller invokes them inside composition.
 */
package app.maintenance

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.station.StationContent
import app.station.StationContentConfig
import app.station.StationScreen
import app.station.StationSheet
import app.station.StationTopBar
import app.station.StationUiState
import app.station.ViewModelKeyHolder
import app.ui.theme.LocalAppColors

/** Destination content that resolves its view model from [viewModelStoreOwner]. */
fun stationDestination(
    viewModelStoreOwner: ViewModelStoreOwner,
    onSelect: () -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onLogin: (String) -> Unit,
    onSubScreen: () -> Unit,
    onCategorySelected: (Int) -> Unit,
    onBuyClicked: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit = {
    val modifier = Modifier.systemBarsPadding()
    val viewModel: ViewModelKeyHolder = hiltViewModel(viewModelStoreOwner)
    StationScreen(
        modifier = modifier,
        viewModel = viewModel,
        onSelect = onSelect,
        onRefresh = onRefresh,
        onBack = onBack,
        onLogin = onLogin,
        onSubScreen = onSubScreen,
        onCategorySelected = onCategorySelected,
        onBuyClicked = onBuyClicked,
    )
}

/** Scaffold content with a hidden bottom sheet on the theme background. */
@OptIn(ExperimentalMaterial3Api::class)
fun stationScaffoldContent(
    modifier: Modifier,
    scaffoldState: BottomSheetScaffoldState,
    uiState: StationUiState,
    onSelect: (String) -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onBuyClicked: () -> Unit,
    contentConfig: StationContentConfig,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val background = LocalAppColors.current.background
    BottomSheetScaffold(
        sheetContent = { StationSheet(uiState, scaffoldState, onSelect) },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContainerColor = background,
        topBar = { StationTopBar(onBack) },
    ) {
        // The paddingValues passed here come from the outer lambda's parameter, not from the inner
        // padding this BottomSheetScaffold hands its content, so the content is inset by whatever
        // the enclosing caller supplies.
        StationContent(uiState, onSelect, paddingValues, onRefresh, onBuyClicked, contentConfig, scaffoldState)
    }
}
