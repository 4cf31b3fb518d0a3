/*
 * Shared argument builders for navigation routes. EMPTY_STRING_ARG only sets a default, while the
 * others also allow null. PAYMENT_REGISTERED_ARG takes its default from FuelingState.
 */
package app.ui.navigation

import se.st1.st1mobility.feature.fueling.data.model.FuelingState
import androidx.navigation.NavArgumentBuilder

val EMPTY_STRING_ARG: NavArgumentBuilder.() -> Unit = { defaultValue = "" }

val STATE_ARG: NavArgumentBuilder.() -> Unit = {
    nullable = true
    defaultValue = ""
}

val NULL_ARG: NavArgumentBuilder.() -> Unit = {
    nullable = true
    defaultValue = ""
}

/**
 * The default is read from FuelingState.PAYMENT_REGISTERED.getState() each time the builder runs.
 */
val PAYMENT_REGISTERED_ARG: NavArgumentBuilder.() -> Unit = {
    nullable = true
    defaultValue = FuelingState.PAYMENT_REGISTERED.getState()
}

val DEFAULT_ARG: NavArgumentBuilder.() -> Unit = {
    nullable = true
    defaultValue = ""
}
