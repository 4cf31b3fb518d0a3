package app.ui.screen

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ConditionalModifierLambda(val caseIndex: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    fun applyModifier(modifier: Modifier): Modifier = when (caseIndex) {
        // Cases 0 and 1 make the same call. They exist as separate shared instances, FULL_WIDTH
        // and FULL_WIDTH_SECONDARY.
        0 -> androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        1 -> androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        2 -> androidx.compose.foundation.layout.d_2.k(modifier, 16)
        else -> androidx.compose.ui.draw.a_2.a(modifier, 0.38f)
    }

    override fun invoke(p1: Any?): Any = applyModifier(p1 as Modifier)

    /**
     * Shared singletons: they hold only caseIndex, so one instance per case can be reused.
     */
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
