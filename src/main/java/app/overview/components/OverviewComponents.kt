/*
 * Stateless building blocks of the overview screen: each takes data and callbacks and reports taps
 * through them without holding state of its own. ResourceSection chooses one of three views from
 * the resource result, ActionsSection lays out four text buttons, and OverviewSheet lists
 * selectable items.
 */
package app.overview.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.ShowRetry
import app.ui.theme.AppTheme

/** The loaded items, each clickable; a spinner while loading (null) and a retry after a failure. */
@Composable
fun ResourceSection(resource: Result<Unit>?, onItemClick: (String) -> Unit, onRetry: () -> Unit, items: List<String>) {
    // resource == null is tested first, so isFailure below runs on a non-null result. A success
    // with an empty items list renders an empty column.
    when {
        resource == null -> CircularProgressIndicator(Modifier.padding(AppTheme.dimensions.paddingRegular))
        // isDataFetching is passed as false because loading is shown by the spinner branch
        // instead.
        resource.isFailure -> ShowRetry(onRetry = onRetry, isDataFetching = false)
        else -> Column {
            items.forEach { item ->
                Text(
                    item,
                    Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(AppTheme.dimensions.paddingRegular),
                    style = AppTheme.typography.body16
                )
            }
        }
    }
}

/** The overview's actions: open details, the primary and secondary action, refresh. */
@Composable
fun ActionsSection(
    modifier: Modifier,
    onOpenDetails: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onRefresh: () -> Unit,
) {
    Column(modifier) {
        TextButton(onClick = onOpenDetails) { Text("Details") }
        TextButton(onClick = onPrimaryAction) { Text("Primary") }
        TextButton(onClick = onSecondaryAction) { Text("Secondary") }
        TextButton(onClick = onRefresh) { Text("Refresh") }
    }
}

/** The sheet's items; selecting one calls onSelect with it. */
@Composable
fun OverviewSheet(sheetItems: List<String>, onSelect: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // Each row passes its own string to onSelect, so the caller cannot tell two equal entries
        // apart.
        sheetItems.forEach { item ->
            Text(
                item,
                Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(AppTheme.dimensions.paddingRegular),
                style = AppTheme.typography.body16
            )
        }
    }
}
