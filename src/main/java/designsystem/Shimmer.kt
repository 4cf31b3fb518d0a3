package designsystem

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode

/**
 * A loading placeholder's moving shine, in [shape]: a light-grey gradient band that runs from 0 to
 * 400 px over 1500 ms and starts over (the same shine as the lowered shimmer of ComposeLambda).
 */
fun Modifier.shimmer(shape: Shape): Modifier = composed {
    val translate = rememberInfiniteTransition().animateFloat(0.0f, 400.0f, infiniteRepeatable(tween(1500), RepeatMode.Restart))
    val colors = listOf(Color.LightGray.copy(alpha = 0.9f), Color.LightGray.copy(alpha = 0.4f))
    val start = Offset(translate.value, translate.value)
    val end = Offset(translate.value + 100.0f, translate.value + 100.0f)
    background(Brush.linearGradient(colors, start, end, TileMode.Mirror), shape)
}
