/*
 * Turns a callback value into navigation chosen by kind: kind 2 opens the use-code route for a
 * wash code, kinds 3 and 4 route a fueling process id, and other kinds handle a payment card.
 * Values are cast unchecked, so a wrong type throws ClassCastException.
 */
package app.navigation2

import androidx.navigation.NavController
import carwash.ValidWashCode
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import se.st1.st1mobility.feature.fueling.data.model.FuelingState
import se.st1.st1mobility.feature.payment.data.model.PaymentCard

/**
 *  路由回调
 */
class RouteCallbacks(val navController: NavController, val kind: Int)
    : (Any?) -> Unit {
    override fun invoke(p: Any?): Unit = when(kind){
        2 -> {
            val washCode = p as ValidWashCode
            // URLEncoder 把空格编码为 +，路由中改为 %20
            val title = URLEncoder.encode(washCode.title, StandardCharsets.UTF_8.toString())
                .replace("+", "%20")
            val url = URLEncoder.encode(washCode.codeUrl, StandardCharsets.UTF_8.toString())
            val code = washCode.washCode
            // The title and URL are URL-encoded, so slashes inside them become %2F and each stays
            // one route segment.
            navController.navigate("car_wash_use_code_route/$title/$code/$url")
        }
        3 -> navigateToFueling(p as String)
        4 -> navigateToFueling(p as String)
        5 -> onPaymentCardSelected(p as PaymentCard)
        6 -> onPaymentCardSelected(p as PaymentCard)
        else -> onPaymentCardSelected(p as PaymentCard)
    }

    /**
     *  导航到加油进度或送货单
     */
    fun navigateToFueling(fuelingProcessId: String) {
        // Kind 3 shows fueling progress at PAYMENT_REGISTERED; kind 4 shows the delivery note.
        if (kind == 3
        ) {
            val state = FuelingState.PAYMENT_REGISTERED.getState()
            navController.navigate(
                route = "fueling_progress/$fuelingProcessId/$state")
        } else
            navController.navigate("fueling_delivery_note/$fuelingProcessId")
    }

    /**
     * 支付卡选择
     */
    fun onPaymentCardSelected(paymentCard: PaymentCard) {
        when (kind) {
            5 -> navController.navigate("payment_card_detail_route")
            else -> {
                // A null expired flag counts as valid; expired cards neither store nor pop.
                if (paymentCard.expired != true)
                {
                    // The card is stored on the previous entry before popping, so the revealed
                    // screen can read it as payment_card; with no previous entry, it only pops.
                    navController.previousBackStackEntry?.let { it.savedStateHandle.set("payment_card", paymentCard) }
                    navController.popBackStack()
                }
            }
        }
    }
}
