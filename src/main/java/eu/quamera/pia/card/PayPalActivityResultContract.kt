/*
 * Contract that starts PayPalActivity with a PayPalPaymentRegistration and turns the String result
 * into a CardAddSuccess with an empty first argument.
 */
package eu.quamera.pia.card

import eu.quamera.pia.ui.webview.PayPalActivity
import androidx.activity.result.contract.ActivityResultContract

internal class PayPalActivityResultContract :
    ActivityLauncherContract<PayPalPaymentRegistration, String>(
        PayPalActivity::class.java,
        { CardAddSuccess("", it) }
    ) {
    companion object {
        /**
         * Each call returns a new contract, typed as ActivityResultContract.
         */
        operator fun invoke(): ActivityResultContract<PayPalPaymentRegistration, CardAddResult> = PayPalActivityResultContract()
    }
}
