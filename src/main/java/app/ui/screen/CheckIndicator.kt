package app.ui.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.layout.AllergenList
import app.ui.layout.callComposable
import app.ui.theme.LocalAppColors

class CheckIndicator(
    val isLoading: Boolean,
    val isChecked: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // When the low bits of int masked by 0xb equal exactly 2 and the composer is skipping,
        // skipToGroupEnd() runs instead and nothing below is drawn.
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier: Modifier = Modifier
            // Each branch opens a replaceable group with its key and closes it, and the two keys differ.
            // Keep each pair balanced inside its own branch.
            if (isLoading) {
                val impl = composer
                impl.startReplaceableGroup(1516224091)
                impl.callComposable(384) {
                    CircularProgressIndicator(modifier.size(24.dp), if (isChecked) Color.DarkGray else Color.White, 2.dp)
                }
                impl.endReplaceableGroup()
            } else {
                val impl = composer
                impl.startReplaceableGroup(1516224425)
                val icon: ImageVector
                if (isChecked) {
                    icon = Icons.Filled.Check
                } else {
                    icon = AllergenList.uncheckedIcon()
                }
                impl.callComposable(48) {
                    Icon(
                        icon,
                        null,
                        modifier.size(24.dp),
                        LocalAppColors.current.iconTint,
                    )
                }
                impl.endReplaceableGroup()
            }
        }
    }
}
