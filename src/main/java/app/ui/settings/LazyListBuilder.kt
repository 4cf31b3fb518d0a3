/*
 * Builds the content lambda for a lazy list: a header, one entry per element of list, then a
 * footer. Each entry gets the whole list and its own index, and the footer always receives
 * selectedIndex.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.components.ItemOptions

internal fun makeLazyListBuilder(
    list: List<Any>,
    onHeaderClick: () -> Unit,
    onItemClick: (Any) -> Unit,
    itemOptions: ItemOptions,
    selectedIndex: Int
): LazyListScope.() -> Unit =
    fun LazyListScope.() {

        // An empty list gets no header and no entries, so the footer is the only item left.
        if (
            list.isNotEmpty()
        ) {
            item {
                ListHeader(
                    onClick = onHeaderClick,
                    items = list
                )
            }
        }

        val size =
            list.size

        items(
            size
        ) { index ->

            ListEntry(
                items = list,
                onClick = onItemClick,
                options = itemOptions,
                index = index
            )
        }

        item {
            ListFooter(
                selectedIndex
            )
        }
    }
