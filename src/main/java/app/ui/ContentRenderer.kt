/*
 * Composable pass-through that hands all seven parameters, unchanged and in order, to
 * ContentSurface.render and keeps no state of its own.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun ContentRenderer(
    override: Modifier?,
    action: Boolean,
    receiver: Shape?,
    alpha: Long,
    borderColor: Long,
    glowRadius: Long,
    blurAmount: Float,
) {
    ContentSurface.render(override, action, receiver, alpha, borderColor, glowRadius, blurAmount)
}
