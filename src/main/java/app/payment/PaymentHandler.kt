package app.payment

import analytics.AddPayment
import androidx.navigation.NavHostController
import app.delegates.EventForwarder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The payment graph's action that continues after a card was added (kind 6, the continue of
 * payment_card_added_route). It reports the added card, marked as an onboarding step while the
 * sign-up's login graph is still on the back stack; then onboarding goes on to the home graph in
 * place of the login graph, and otherwise the payment card list shows again.
 */
class PaymentHandler(
    private val kind: Int,
    private val navController: NavHostController,
    private val eventForwarder: EventForwarder,
) : () -> Unit {

    override fun invoke() {
        val onboard = navController.currentBackStack.value.any { it.destination.route == "login_graph_route" }
        eventForwarder.forward(AddPayment(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, onboard))
        if (onboard) {
            navController.navigate("home_graph_route") {
                popUpTo("login_graph_route") { inclusive = true }
            }
        } else if (!navController.popBackStack("payment_list_route", false)) {
            navController.popBackStack()
        }
    }
}
