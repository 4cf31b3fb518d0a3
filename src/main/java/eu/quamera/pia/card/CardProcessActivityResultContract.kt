/*
 * Contract that starts PiaActivity with a CardProcessLauncherInput and turns the activity's String
 * result into a CardAddSuccess with an empty first argument.
 */
package eu.quamera.pia.card

import eu.quamera.pia.ui.main.PiaActivity
import androidx.activity.result.contract.ActivityResultContract

internal class CardProcessActivityResultContract :
    ActivityLauncherContract<CardProcessLauncherInput, String>(
        PiaActivity::class.java,
        { CardAddSuccess("", it) }
    ) {
    companion object {
        /**
         * Each call returns a new contract, typed as ActivityResultContract.
         */
        operator fun invoke(): ActivityResultContract<CardProcessLauncherInput, CardAddResult> = CardProcessActivityResultContract()
    }
}
