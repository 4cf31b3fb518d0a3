/*
 * Provides four shared modifier transforms, picked by caseIndex, for use wherever a function from
 * Modifier to Modifier is expected.
 */
package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class ConditionalModifierLambda(val caseIndex: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Cases 0 and 1 both fill the full width, 2 sets a 16 dp size, and any other index applies
     * 0.38 alpha. The input modifier is extended, not replaced.
     */
    fun applyModifier(modifier: Modifier): Modifier = when (caseIndex) {
        0 -> modifier.fillMaxWidth(1.0f)
        1 -> modifier.fillMaxWidth(1.0f)
        2 -> modifier.size(16.dp)
        else -> modifier.alpha(0.38f)
    }

    /**
     * The argument must be a Modifier, or the cast throws.
     */
    override fun invoke(p1: Any?): Any = applyModifier(p1 as Modifier)

    companion object {
        @JvmField
        val FULL_WIDTH = ConditionalModifierLambda(0)

        @JvmField
        val FULL_WIDTH_SECONDARY = ConditionalModifierLambda(1)

        @JvmField
        val SIZE_16 = ConditionalModifierLambda(2)

        @JvmField
        val DIMMED = ConditionalModifierLambda(3)
    }
}
