/*
 * Holds the arguments of an icon call to Buttons so that invoke can make it later with a Composer.
 * Case 0 passes value as an Int to buttonIcon. Any other case passes it as a String to
 * stringButtonIcon, along with spacing and the stored flags.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import button.Buttons
import kotlin.jvm.internal.Lambda

class ParameterizedContent(
    val value: Any?,
    val spacing: Float,
    val changedFlags: Int,
    val defaultFlags: Int,
    val caseIndex: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * The changed bits passed to invoke are ignored. value must match the case's type, or the cast
     * throws.
     */
    fun renderDelegate(composer: Composer, changed: Int) {
        val next = M.t_2.C0(changedFlags or 1)
        when (caseIndex) {
            0 -> Buttons.buttonIcon(
                value as Int?,
                spacing,
                composer,
                next,
                defaultFlags,
            )
            else -> Buttons.stringButtonIcon(
                value as String?,
                spacing,
                composer,
                next,
                defaultFlags,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        renderDelegate(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
