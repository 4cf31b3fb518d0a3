/*
 * Supplies default values for UI parameters, from theme colors to placeholder objects.
 */
package app.ui

import M.r1_2
import N0.e_2
import androidx.compose.ui.graphics.Color
import canvas.t_2

object DefaultValueFactory {
    fun colorsDefault(): ThemeColors {
        val localColors: r1_2 = ColorLocals.localColors
        // A fresh ThemeColors is built on every call from twelve positional values, so their order
        // must match its constructor.
        return ThemeColors(
            Color(4284612846L),
            Color(4281794739L),
            Color(4278442694L),
            Color(4278290310L),
            t_2.e,
            t_2.e,
            Color(4289724448L),
            t_2.e,
            t_2.b,
            t_2.b,
            t_2.b,
            t_2.e,
        )
    }

    fun scaleDefault(): Float = 1.0f

    fun spacingDefault() = t_2(t_2.b)

    fun densityDefault() = e_2(0.0f)

    fun nullDefault() = DefaultContent.instance

    val trueDefault: Boolean = true

    fun nullValueDefault(): Any? = null

    // a new instance on every call
    fun nullableDefault(): DefaultState = DefaultState()

    /**
     * shapeDefault and nullDefault hand out shared instances, while iconDefault, like
     * nullableDefault, builds a new one each time.
     */
    fun shapeDefault(): DefaultMarker = DefaultMarker.instance

    fun iconDefault(): DefaultHolder = DefaultHolder()
}
