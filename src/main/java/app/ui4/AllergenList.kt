package app.ui4

import androidx.compose.runtime.Composable
import app.ui.compose.LoadingPlaceholder

/** Placeholder of a list that is still loading. */
@Composable
fun AllergenList() {
    LoadingPlaceholder()
}
