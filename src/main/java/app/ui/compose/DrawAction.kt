/*
 * Holds one callback with two behaviours chosen by variant: variant 0 places a Placeable with a
 * graphics layer inside a placement scope, and any other variant draws the content and then a
 * rectangle. target and extra are cast to the types the chosen branch needs, so a mismatched
 * construction throws ClassCastException on invoke.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable

class DrawAction(
    val target: Any,
    val packedFirst: Long,
    val packedSecond: Long,
    val extra: Any,
    val variant: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (variant) {
            0 -> {
                val placementScope = obj as Placeable.PlacementScope
                val placeable = target as Placeable
                val layerBlock = extra as GraphicsLayerScope.() -> Unit
                // Both values are packed offsets: x in the high 32 bits, y in the low 32 bits.
                val offset = (packedFirst shr 32).toInt() + (packedSecond shr 32).toInt()
                val offset2 = (packedFirst and 0xFFFFFFFFL).toInt() + (packedSecond and 0xFFFFFFFFL).toInt()
                with(placementScope) {
                    placeable.placeWithLayer(offset, offset2, 0.0f, layerBlock)
                }
            }
            else -> {
                val drawScope = obj as ContentDrawScope
                // Content is drawn before the rectangle, so the rectangle covers it, filled or
                // stroked as the given DrawStyle says.
                drawScope.drawContent()
                val brush = target as Brush
                val drawStyle = extra as DrawStyle
                drawScope.drawRect(brush, Offset(packedFirst), Size(packedSecond), style = drawStyle)
            }
        }
    }
}
