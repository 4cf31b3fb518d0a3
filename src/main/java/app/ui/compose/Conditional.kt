package app.ui.compose

import androidx.compose.ui.Modifier

/** Applies [block] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
