package app.events

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.layout.callComposable
import app.ui.theme.AppTheme

/**
 * The items of a list screen's list (ScreenLambda builds kind 4 with the list): each draws its
 * entry's text. [spacer] is the space after the list's last item.
 */
class LazyItemContent(private val list: List<Any?>, private val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit, (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.callComposable(changed) { Text(list[index].toString(), style = AppTheme.typography.body16) }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.callComposable(changed) { Spacer(Modifier.height(AppTheme.dimensions.paddingLarge)) }
    }

    companion object {
        @JvmField
        val spacer = LazyItemContent(emptyList(), 5)
    }
}
