package app.graphs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.carwash.CarWashUiState
import app.carwash.CarWashViewModel
import app.consent.MarketingPermissionScreen
import app.navigation2.RouteCallbacks
import app.onboarding.PhoneViewModel
import app.ui.layout.callComposable
import carwash.CarWashItem
import carwash.DismissDialog
import carwash.LoadPurchasableItems
import carwash.LoadValidItems
import carwash.SelectPurchasableCarWashItem
import carwash.ValidWashCode

/**
 * A graph's first screen with its NavHostController and two actions; the constructor used picks it.
 * The marketing permissions (marketing_permission_route) take the action after the consents are
 * saved, the NavHostController and the action that leaves the step; the car wash
 * (car_wash_route) takes the NavHostController, the back action and the action that leaves the car
 * wash when the account cannot buy.
 */
class GraphScreenWithActions : (NavBackStackEntry, Composer, Int) -> Unit {

    private val navController: NavHostController
    private val firstAction: () -> Unit
    private val secondAction: () -> Unit
    private val carWash: Boolean

    constructor(onSuccess: () -> Unit, navController: NavHostController, onLeave: () -> Unit) {
        this.navController = navController
        this.firstAction = onSuccess
        this.secondAction = onLeave
        this.carWash = false
    }

    constructor(navController: NavHostController, onBack: () -> Unit, onLeave: () -> Unit) {
        this.navController = navController
        this.firstAction = onBack
        this.secondAction = onLeave
        this.carWash = true
    }

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            if (carWash) {
                CarWashHome(entry, navController, firstAction, secondAction)
            } else {
                MarketingPermissions(navController, firstAction, secondAction)
            }
        }
    }
}

/** A user without a payment card goes on to add one; leaving the step opens the app. */
@Composable
private fun MarketingPermissions(navController: NavHostController, onSuccess: () -> Unit, onLeave: () -> Unit) {
    val viewModel: PhoneViewModel = hiltViewModel()
    BackHandler(onBack = onLeave)
    MarketingPermissionScreen(
        viewModel = viewModel,
        onSuccess = onSuccess,
        onFailure = { navController.navigate("payment_card_add_route") },
    )
}

/**
 * The car wash: the washes to buy (a wash opens its description) and the valid wash codes (a code
 * opens it for use), with the discount code. The view model belongs to the graph, so the discount
 * and description screens share it.
 */
@Composable
private fun CarWashHome(entry: NavBackStackEntry, navController: NavHostController, onBack: () -> Unit, onLeave: () -> Unit) {
    val parentRoute = entry.destination.parent?.route
    val owner = remember(entry) { if (parentRoute == null) entry else navController.getBackStackEntry(parentRoute) }
    val viewModel: CarWashViewModel = hiltViewModel(owner)
    val uiState = viewModel.uiStateFlow.collectAsState().value as CarWashUiState
    LaunchedEffect(viewModel) {
        viewModel.handleEvent(LoadPurchasableItems.INSTANCE)
        viewModel.handleEvent(LoadValidItems.INSTANCE)
    }
    val onUseCode = remember(navController) { RouteCallbacks(navController, 2) }
    Column(Modifier.fillMaxSize().testTag("CarWashScreen")) {
        TextButton(onClick = onBack) { Text("Back") }
        TextButton(onClick = { navController.navigate("discount_code_route") }, modifier = Modifier.testTag("CarWashDiscountCode")) {
            Text("Discount code")
        }
        if (uiState.buyCarWashLoading || uiState.validCarWashCodesLoading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        LazyColumn {
            items((uiState.buyCarWashCodeList ?: emptyList<Any>()) as List<CarWashItem>) { item ->
                Text(
                    item.name,
                    Modifier.fillMaxWidth().clickable {
                        viewModel.handleEvent(SelectPurchasableCarWashItem(item))
                        navController.navigate("car_wash_description_route")
                    }.padding(12.dp),
                )
            }
            items((uiState.validCarWashCodeList ?: emptyList<Any>()) as List<ValidWashCode>) { code ->
                Text(code.title, Modifier.fillMaxWidth().clickable { onUseCode(code) }.padding(12.dp))
            }
        }
    }
    if (uiState.showNoPhoneDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.handleEvent(DismissDialog.INSTANCE) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.handleEvent(DismissDialog.INSTANCE)
                    onLeave()
                }) { Text("OK") }
            },
            text = { Text("Add a phone number to your account to buy a car wash.") },
        )
    }
}
