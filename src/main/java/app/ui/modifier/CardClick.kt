package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a card react to a click anywhere on it. */
fun Modifier.onCardClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
