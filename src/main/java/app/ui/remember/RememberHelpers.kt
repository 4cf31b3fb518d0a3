package app.ui.remember

import androidx.compose.runtime.Composer

/** Helpers of lowered code that build a value and store it in the composer's current slot. */
object RememberHelpers {
    /** A click that runs [onClick], stored as the remembered value and returned. */
    @JvmStatic
    fun rememberAction(onClick: () -> Unit, kind: Int, composer: Composer): Any {
        val action: () -> Unit = { onClick() }
        composer.updateRememberedValue(action)
        return action
    }
}
