/*
 * Holds every argument for one PageLayout.content call and replays them when invoked with a
 * composer and an integer. Two of the stored integers pass through RecomposeFlags.update first,
 * while the third is forwarded unchanged.
 */
package app.dispatch

import app.animation.FloatAnimator
import app.function.Action2
import app.function.ContentAction
import app.function.KeyAction
import app.input.ScrollConnection
import app.layout.InsetValues
import app.motion.MotionBehavior
import app.pages.PageLayout
import app.runtime.ComposerHandle
import app.runtime.RecomposeFlags
import app.ui.ElementModifier
import app.ui.HorizontalPlacement
import app.ui.VerticalPlacement
import kotlin.jvm.internal.l_2

class CapturedInvokeLambda(
    val modifier: ElementModifier,
    val density: PositionState,
    val colorFilter: InsetValues,
    val enabled: Boolean,
    val imageFilter: MotionBehavior,
    val shape: FloatAnimator,
    val visible: Boolean,
    val sortOrder: Int,
    val rotation: Float,
    val cameraDistance: LayoutSpec,
    val ambientAlpha: ScrollConnection,
    val isDragged: KeyAction,
    val clip: HorizontalPlacement,
    val format: VerticalPlacement,
    val content: ContentAction,
    val bitmap: Int,
    val imageWidth: Int,
    val imageHeight: Int
) : l_2(2), Action2 {
    private fun invoke(composer: ComposerHandle?, composer1: Int) {
        // The lowest bit of bitmap is forced on before the update, so 6 becomes 7 and 7 stays 7.
        // imageWidth is updated as it is, and imageHeight is passed raw.
        val selected = RecomposeFlags.update(bitmap or 1)
        val width1 = RecomposeFlags.update(imageWidth)
        PageLayout.content(
            this.modifier,
            this.density,
            this.colorFilter,
            this.enabled,
            this.imageFilter,
            this.shape,
            this.visible,
            this.sortOrder,
            this.rotation,
            this.cameraDistance,
            this.ambientAlpha,
            this.isDragged,
            this.clip,
            this.format,
            this.content,
            composer,
            selected,
            width1,
            this.imageHeight
        )
    }

    /**
     * The untyped entry point casts its arguments. The second argument must be an Int, or the cast
     * throws.
     */
    override operator fun invoke(composer: Any?, composer1: Any?): Unit =
        invoke(composer as ComposerHandle?, composer1 as Int)
}
