package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.notifications.NotificationsScreen
import app.onboarding.LoginUiState
import app.onboarding.LoginViewModel
import app.onboarding.SignupContent
import app.settings.InboxViewModel
import app.ui.layout.callComposable

/**
 * A destination's content that gets the NavHostController and one action; [kind] selects it:
 * 1 sign-up (signup_route: the NavHostController, then the action that opens the home graph when
 * the user continues without registration), 2 the confirmation of an added card
 * (payment_card_added_route: the NavHostController, then the PaymentHandler that continues),
 * 3 the add-card intro (payment_card_add_route: the back action, then the NavHostController),
 * 4 the notifications inbox (notifications_route: the NavHostController, then the action that
 * counts the unread messages again).
 */
class ScreenWithAction(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            when (kind) {
                1 -> SignupScreen(entry, first as NavHostController, second as () -> Unit)
                2 -> CardAddedScreen(second as () -> Unit)
                3 -> CardAddScreen(first as () -> Unit, second as NavHostController)
                else -> InboxScreen(entry, first as NavHostController, second as () -> Unit)
            }
        }
    }
}

/**
 * The back stack entry of [entry]'s graph, so the screens of one graph share their view model (as
 * the graph's other destinations do); the entry itself when it has no parent graph.
 */
@Composable
private fun graphEntry(entry: NavBackStackEntry, navController: NavHostController): NavBackStackEntry {
    val parentRoute = entry.destination.parent?.route
    return remember(entry) { if (parentRoute == null) entry else navController.getBackStackEntry(parentRoute) }
}

@Composable
private fun SignupScreen(entry: NavBackStackEntry, navController: NavHostController, onUnregistered: () -> Unit) {
    val viewModel: LoginViewModel = hiltViewModel(graphEntry(entry, navController))
    val uiState = viewModel.uiStateFlow.collectAsState().value as LoginUiState
    SignupContent(
        modifier = Modifier.testTag("SignupScreen"),
        uiState = uiState,
        onEmailToSend = { navController.navigate("email_sent_route") },
        onSuccessfulLogin = { navController.navigate("fill_information_route") },
        onUserEvent = viewModel::onUserEvent,
        accountTypeFlow = viewModel.phoneEventFlow,
        onMarketingPermissionNavigation = { navController.navigate("marketing_permission_route") },
        userTypeFlow = viewModel.emailEventFlow,
        onGoogleLoginEvent = viewModel::onLoginEvent,
        onUnregistered = onUnregistered,
    )
}

@Composable
private fun CardAddedScreen(onContinue: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("PaymentCardAddedScreen")) {
        Text("Card added")
        Button(onClick = onContinue, modifier = Modifier.padding(top = 16.dp).testTag("PaymentCardAddedContinue")) {
            Text("Continue")
        }
    }
}

/** The add-card intro: the card is added from the payment card list; the back action skips it. */
@Composable
private fun CardAddScreen(onBack: () -> Unit, navController: NavHostController) {
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("PaymentCardAddScreen")) {
        Text("Add a payment card")
        Button(
            onClick = { navController.navigate("payment_list_external_route") },
            modifier = Modifier.padding(top = 16.dp).testTag("PaymentCardAddButton"),
        ) {
            Text("Add card")
        }
        TextButton(onClick = onBack, modifier = Modifier.testTag("PaymentCardAddSkip")) { Text("Skip") }
    }
}

/** The inbox; leaving it counts the unread messages again, as reading may have changed them. */
@Composable
private fun InboxScreen(entry: NavBackStackEntry, navController: NavHostController, onLoadNotifications: () -> Unit) {
    val viewModel: InboxViewModel = hiltViewModel(graphEntry(entry, navController))
    DisposableEffect(viewModel) {
        onDispose { onLoadNotifications() }
    }
    NotificationsScreen(
        viewModel = viewModel,
        onNotificationClick = { navController.navigate("notification_route") },
        onBackClick = { navController.popBackStack() },
    )
}
