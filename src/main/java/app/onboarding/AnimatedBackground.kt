package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The onboarding header's animation: rings that spread out from the centre once the screen opens.
 * It stops where it is as soon as isAnimating turns false.
 */
@Composable
fun AnimatedBackground(isAnimating: Boolean) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(isAnimating) {
        if (isAnimating) progress.animateTo(1f, tween(durationMillis = 1500)) else progress.stop()
    }
    Canvas(modifier = Modifier.fillMaxSize()) {
        val maxRadius = size.minDimension / 2
        for (ring in 1..3) {
            drawCircle(
                color = Color.White.copy(alpha = 0.25f * ring),
                radius = maxRadius * progress.value * (4 - ring) / 3,
            )
        }
    }
}
