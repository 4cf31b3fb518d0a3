package app.ui

import androidx.compose.runtime.Composable

@Composable
fun ContentRenderer(
    override: Y.o_2?,
    action: Boolean,
    receiver: canvas.N_2?,
    alpha: Long,
    borderColor: Long,
    glowRadius: Long,
    blurAmount: Float,
) {
    // All arguments are forwarded unchanged and in the same order.
    ContentSurface.render(override, action, receiver, alpha, borderColor, glowRadius, blurAmount)
}
