package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Calls a @Composable lambda from lowered code that holds an explicit Composer: the one bridge
 * through which lowered code calls a library composable. The caller's changed bits describe the
 * library composable's parameters, not the lambda's, so only the force bit (bit 0) is passed on;
 * the lambda then never skips on bits meant for another signature.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.callComposable(changed: Int, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(this, changed and 1)
