package app.payment2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tabs.TabsEvent
import app.tabs.TabsUiState
import app.ui.theme.AppTheme

/**
 * One page of the tabs pager: the page's items, each reported to onItemClick, then the page's
 * actions (the first page offers the first two actions, the others the third and fourth).
 */
@Composable
fun TabPage(
    page: Int,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onEvent: (TabsEvent) -> Unit,
    onItemClick: (String) -> Unit,
    state: TabsUiState
) {
    Column(Modifier.fillMaxSize()) {
        state.pageItems.getOrNull(page).orEmpty().forEach { item ->
            Text(
                item,
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(AppTheme.dimensions.paddingRegular),
                style = AppTheme.typography.body16
            )
        }
        if (page == 0) {
            TextButton(onClick = onFirstAction) { Text("1") }
            TextButton(onClick = onSecondAction) { Text("2") }
        } else {
            TextButton(onClick = onThirdAction) { Text("3") }
            TextButton(onClick = onFourthAction) { Text("4") }
        }
    }
}
