package app.ui

import androidx.compose.runtime.Composable

/** The content of a slot, drawn by ContentSurface.render. */
interface SlotScope {
    @Composable
    fun Content()
}
