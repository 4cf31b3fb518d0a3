package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Shown when content failed to load: a retry button, or a spinner while [isDataFetching]. */
@Composable
fun ShowRetry(onRetry: () -> Unit, isDataFetching: Boolean) {
    if (isDataFetching) {
        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
    } else {
        TextButton(onClick = onRetry, modifier = Modifier.testTag("Retry")) { Text("Retry") }
    }
}
