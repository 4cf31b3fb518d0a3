package app.home

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.ui.layout.callComposable

/**
 * Content of the home_route destination. The view model lives in [viewModelStoreOwner], which the
 * home and station screens share.
 */
class HomeScreen(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val onFoodNavigation: () -> Unit,
    private val onCarWashNavigation: () -> Unit,
    private val onLoginNavigate: () -> Unit,
    private val onNearestStationNavigate: (Any?) -> Unit,
    private val onOffersNavigate: () -> Unit,
    private val onRefuelNavigate: (Any?) -> Unit,
    private val onStationMapClick: () -> Unit,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val viewModel = composer.callComposable(0) { hiltViewModel<HomeViewModel>(viewModelStoreOwner) }
        // Only the modifier is left to its default (bit 1 of the default mask).
        MessageScreens.StationScreen(
            null, viewModel, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate,
            onOffersNavigate, onRefuelNavigate, onStationMapClick, composer, 0, 1,
        )
    }
}
