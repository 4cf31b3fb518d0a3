package eu.quamera.pia.card

import eu.quamera.pia.ui.webview.PayPalActivity
import launcher.ActivityLauncherContract
import sdk.CardAddSuccess

/**
 * Launches PayPalActivity; the returned string becomes CardAddSuccess with an empty first
 * argument.
 */
internal class PayPalActivityResultContract :
    ActivityLauncherContract<PayPalPaymentRegistration, String>(
        PayPalActivity::class.java,
        { CardAddSuccess("", it) }
    ) {
    companion object {
        /**
         * Each call returns a new contract, typed as e.b_2.
         */
        operator fun invoke(): e.b_2<PayPalPaymentRegistration, String> = PayPalActivityResultContract()
    }
}
