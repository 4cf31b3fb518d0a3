package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Calls a @Composable lambda from lowered code that holds an explicit Composer: the one bridge
 * through which lowered code calls a library composable.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.callComposable(changed: Int, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(this, changed)
