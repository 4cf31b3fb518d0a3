/*
 * Factories that each return a composable body for a navigation destination, closing over the
 * NavController and a back callback. The settings and login bodies get their view model through
 * Hilt. When the destination is nested, that view model is scoped to the parent graph's back-stack
 * entry, so sibling destinations share one instance. The payment-card body reads a card from its
 * entry's saved state. The station body passes on the previous entry's route. The settings and
 * login bodies call remember and hiltViewModel, so they must run inside composition.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.HomeComposables
import app.lambdas.DispatchLambda
import app.navigation.NavigationAction
import app.navigation.NavigationCallback
import app.onboarding.LoginViewModel
import app.payment.nets.PaymentCardScreen
import app.navigation3.RouteNavigator
import app.settings.SettingsViewModel
import app.ui.layout.ComposeHelpers
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

fun SettingsViewModelHolder(
    navController: NavController,
    onBack: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit =
    content@{ backStackEntry ->
        val parentRoute = backStackEntry.destination.parent?.route

        // Nested destinations share the view model of their parent graph's entry
        val viewModel: SettingsViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // Keying remember on backStackEntry means the lookup runs once per entry.
            // getBackStackEntry throws IllegalArgumentException when the route is not on the back
            // stack, so the parent graph's entry must still be there.
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }

        // The remembered wrapper keeps one lambda instance across recompositions until a different
        // onBack arrives.
        val onBackClick = remember(onBack) { { onBack() } }

        HomeComposables.settingsScreen(
            viewModel,
            NavigationAction(navController, 20),
            NavigationAction(navController, 21),
            onBackClick,
            NavigationAction(navController, 22),
            NavigationAction(navController, 23),
        )
    }

fun GetInputValue(
    navController: NavController,
    onBack: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit =
    content@{ backStackEntry ->
        val paymentCard = backStackEntry.savedStateHandle.get<PaymentCard>("payment_card")

        // paymentCard is null when no "payment_card" value was saved on this entry. It is read
        // once per composition and is not observed, so a later set on the handle does not redraw
        // the screen by itself.
        PaymentCardScreen(
            onCardStored = NavigationAction(navController, 8),
            onNavigate = NavigationCallback(navController, 3),
            onBack = onBack,
            paymentCard = paymentCard,
        )
    }

fun WrapInRow(
    navController: NavController,
    onBack: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit =
    content@{ backStackEntry ->
        val parentRoute = backStackEntry.destination.parent?.route

        // Nested destinations share the view model of their parent graph's entry
        val viewModel: LoginViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // This is the same parent lookup as in SettingsViewModelHolder, so LoginViewModel is
            // shared by the parent graph's destinations.
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }

        ComposeHelpers.loginScreen(
            viewModel,
            RouteNavigator(navController, 20),
            DispatchLambda(28, viewModel, navController),
            onBack,
        )
    }

fun CreateGraph(
    navController: NavController,
    onBack: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit =
    content@{ _ ->
        val previousBackStackEntry = navController.previousBackStackEntry
        // This is null when there is no previous entry or when that entry's destination has no
        // route.
        val previousRoute = previousBackStackEntry?.destination?.route

        HomeComposables.stationDestination(
            previousRoute = previousRoute,
            onBack = onBack,
        )
    }

fun BuildHierarchy(
    navController: NavController,
    onBack: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit =
    content@{ _ ->
        ComposeHelpers.mainScreen(
            a_2.n(Modifier),
            onBack = onBack,
            onNavigate = RouteNavigator(navController, 1),
        )
    }
