package eu.quamera.pia.wallets

import android.util.Pair
import eu.quamera.pia.data.model.Amount

/**
 * Stand-in for the card-payment SDK's TokenizedCardPrompt: the amount a stored card pays (minor
 * units and currency) and whether the device lock must confirm it.
 */
class TokenizedCardPrompt private constructor(val amount: Amount, val isSystemAuthRequired: Boolean) {
    companion object {
        @JvmStatic
        fun forAmount(amountAndCurrency: Pair<Int, String>, isSystemAuthRequired: Boolean) =
            TokenizedCardPrompt(Amount(amountAndCurrency.first.toLong(), amountAndCurrency.second), isSystemAuthRequired)
    }
}
