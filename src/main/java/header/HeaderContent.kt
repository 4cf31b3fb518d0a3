package header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.composables.NavigationHeaderRow
import app.ui.layout.callComposable

/**
 * The header item a list screen puts above its list (ScreenLambda builds kind 4): the header row,
 * whose click runs action.
 */
class HeaderContent(private val action: () -> Any?, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.callComposable(changed) { NavigationHeaderRow(onClick = { action() }) }
    }
}
