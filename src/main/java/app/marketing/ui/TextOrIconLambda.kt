/*
 * Provides one of two fixed pieces of header content as composables: a title text or a round icon
 * badge. Neither carries any data, so the companion exposes one shared instance of each for
 * callers to reuse.
 */
package app.marketing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

/**
 * Title text (state 0) or a round icon badge (other states).
 */
class TextOrIconLambda(
    private val state: Int
) {
    @Composable
    operator fun invoke() {
        // Any state other than 0 draws the badge.
        when (state) {
            0 -> {
                Text(
                    text = stringResource(2131820824),
                    style = LocalCustomTypography.current.h6
                )
            }

            else -> {
                // The clip comes before the background, so the color is painted only inside the
                // circle. The 48 dp box fixes the badge size whatever the icon size is.
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(LocalAppColors.current.iconBackground)
                ) {
                    // The icon takes its size from the theme and is centered in the box, so an
                    // iconSize below 48 dp leaves a colored ring around it.
                    Icon(
                        painter = painterResource(2131165393),
                        contentDescription = "",
                        modifier = Modifier
                            .size(LocalDimensions.current.iconSize)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }

    /**
     * JvmField exposes both instances to Java callers as static fields, with no getter calls.
     */
    companion object {
        /** The title text. */
        @JvmField
        val primaryContent = TextOrIconLambda(0)

        /** The round icon badge. */
        @JvmField
        val secondaryContent = TextOrIconLambda(1)
    }
}
