package button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.layout.callComposable
import app.ui.theme.LocalDimensions

/** Parts of the app's buttons in lowered form (explicit Composer), for lowered callers. */
object Buttons {
    /**
     * The leading icon of a button label: the drawable iconRes at iconSize dp, then a small
     * spacer; nothing when iconRes is null (as PrimaryButton draws its icon).
     */
    @JvmStatic
    fun buttonIcon(iconRes: Int?, iconSize: Float, composer: Composer, changed: Int, defaults: Int) {
        if (iconRes != null) {
            composer.callComposable(changed) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize.dp))
                Spacer(Modifier.width(LocalDimensions.current.paddingSmall))
            }
        }
    }
}
