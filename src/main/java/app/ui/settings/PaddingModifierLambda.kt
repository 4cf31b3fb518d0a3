/*
 * Adds a fixed 48 dp width and height to any Modifier passed in, through a singleton function
 * object.
 */
package app.ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PaddingModifierLambda :
    Function1<Modifier, Modifier> {

    override fun invoke(
        modifier: Modifier
    ): Modifier {
        val sideLength =
            48.dp

        return modifier
            .size(
                sideLength
            )
    }
}
