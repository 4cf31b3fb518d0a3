/*
 * Wraps a one-argument function as a three-argument composable lambda: kind 0 returns a
 * RememberedBlock kept in the composition, and any other kind emits a ListHeader that passes its
 * argument on to content.
 */
package app.ui4

import androidx.compose.runtime.Composer
import app.ui.composables.ListHeader
import app.ui.layout.callComposable

class ComposableItem(
    private val kind: Int,
    private val content: Function1<Any?, Any?>
): Function3<Any?, Composer, Int, Any?> {
    override fun invoke(item: Any?, composer: Composer, changed: Int): Any? =
        when (kind) {
            // Block remembered across recompositions, recreated when content changes
            0 -> {
                composer.startReplaceableGroup(-1608161351)
                composer.startReplaceableGroup(1157296644)
                // A new content instance makes this true, so the cached block is replaced.
                val invalid = composer.changed(content)
                var block = composer.rememberedValue()
                if (invalid || block === Composer.Empty) {
                    block = RememberedBlock(content)
                    composer.updateRememberedValue(block)
                }
                // Each start call must be matched by an end call before returning.
                composer.endReplaceableGroup()
                val result = block as RememberedBlock
                composer.endReplaceableGroup()
                result
            }
            else -> {
                // Skips the item body when its inputs are unchanged
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.callComposable(0) { ListHeader(onListHeaderHeight = { content(it) }) }
                }
                Unit
            }
        }
}
