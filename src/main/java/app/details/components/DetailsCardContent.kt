/*
 * Draws a details card from DetailsUiState and passes user actions back through two callbacks: the
 * back icon calls onBack, and a clicked line is passed to onEvent as its own text. The card keeps
 * no state of its own, so which line is bold depends only on the selection the caller passes in.
 */
package app.details.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.details.DetailsUiState
import app.navigation.AppNavigator
import app.ui.theme.CustomTypography
import app.ui.theme.Dimensions

/**
 * The details card: a back button, the title and the lines. Clicking a line reports it to onEvent;
 * the line equal to selection is shown in bold.
 */
@Composable
fun DetailsCardContent(
    onBack: () -> Unit,
    onEvent: (Any?) -> Unit,
    selection: Any?,
    navigator: AppNavigator,
    typography: CustomTypography,
    dimensions: Dimensions,
    state: DetailsUiState
) {
    Column(Modifier.fillMaxWidth().padding(dimensions.paddingRegular)) {
        IconButton(onClick = onBack) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        Text(state.title, style = typography.h5)
        // Each line is compared to selection with ==, so duplicate lines all turn bold together,
        // and a selection that equals no line bolds none.
        state.lines.forEach { line ->
            Text(
                line,
                Modifier.fillMaxWidth().clickable { onEvent(line) }.padding(vertical = dimensions.paddingSmall),
                style = if (line == selection) typography.body16Bold else typography.body16
            )
        }
    }
}
