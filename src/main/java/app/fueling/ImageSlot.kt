/*
 * Holds two reusable composable slots. One is a 48 dp progress spinner in the theme's accent color
 * for loading, and the other is an error icon tinted with the theme's error color.
 */
package app.fueling

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

object ImageSlot {

	/**
	 * Both slots read LocalAppColors.current when they compose, so their colors follow whichever
	 * theme provides it where the slot is invoked.
	 */
	val loadingSlot: @Composable (() -> Unit) = {
		CircularProgressIndicator(
			modifier = Modifier.size(48.dp),
			color = LocalAppColors.current.accent,
		)
	}

	val errorSlot: @Composable (() -> Unit) = {
		Icon(
			painter = painterResource(2131165445),
			contentDescription = "error",
			tint = LocalAppColors.current.error,
		)
	}
}
