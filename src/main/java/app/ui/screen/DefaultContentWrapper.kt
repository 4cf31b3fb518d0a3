/*
 * Adapts a stored two-argument function to a two-argument call. index decides how the two
 * arguments are read.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import se.st1.st1mobility.feature.food.data.model.FoodCategory

class DefaultContentWrapper(
    val content: Function2<*, *, *>,
    val index: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        @Suppress("UNCHECKED_CAST")
        val content = content as (Any?, Any?) -> Any?
        if (index == 4) {
            // Forwards a food category selection together with its position
            val position = (first as Number).toInt()
            val category = second as FoodCategory
            content(position, category)
        } else {
            val composer = first as Composer
            // Skipping needs both the masked value equal to 2 and a skipping composer. In every
            // other case content runs.
            if (((second as Number).toInt() and 0xb) == 2) {
                val impl = composer
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            // The incoming changed value is not forwarded, and content always gets 0.
            content(composer, 0)
        }
    }
}
