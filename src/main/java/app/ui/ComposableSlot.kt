/*
 * Forwards either a SlotScope or null to ContentSurface.render, for filled or empty slots.
 */
package app.ui

import androidx.compose.runtime.Composable

object ComposableSlot {
    @Composable
    fun renderContent(action: SlotScope) {
        ContentSurface.render(action)
    }

    @Composable
    fun renderEmpty() {
        ContentSurface.render(null)
    }
}
