package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Plain text pieces shared by the screens. */
object TextComponents {
    /** Draws text as a material3 Text in the current text style. */
    @Composable
    fun drawText(text: String) {
        Text(text)
    }
}
