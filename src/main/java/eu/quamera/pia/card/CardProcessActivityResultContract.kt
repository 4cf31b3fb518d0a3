package eu.quamera.pia.card

import eu.quamera.pia.ui.main.PiaActivity
import launcher.ActivityLauncherContract
import sdk.CardAddSuccess

/**
 * Launches PiaActivity with the input; the returned string becomes CardAddSuccess with an empty
 * first argument.
 */
internal class CardProcessActivityResultContract :
    ActivityLauncherContract<CardProcessLauncherInput, String>(
        PiaActivity::class.java,
        { CardAddSuccess("", it) }
    ) {
    companion object {
        /**
         * Each call returns a new contract, typed as e.b_2.
         */
        operator fun invoke(): e.b_2<CardProcessLauncherInput, String> = CardProcessActivityResultContract()
    }
}
