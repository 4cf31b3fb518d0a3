package app.marketing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.layout.callComposable
import app.ui.theme.Colors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions

/**
 * The layouts of StationServicesRow and StationActionButtons (lowered Java): each takes the
 * composer of its caller and draws one Row or Column with the caller's content.
 */
object StationButtonLayouts {

    /** The row of station buttons, spaced by [spacing] dp and centred; [content] draws the buttons. */
    @JvmStatic
    fun ServicesRow(modifier: Modifier, spacing: Float, content: (Composer, Int) -> Unit, composer: Composer) {
        composer.callComposable(0) {
            Row(
                modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Bottom,
            ) {
                content(currentComposer, 0)
            }
        }
    }

    /**
     * One station button: a round clickable box of [boxSize] dp holding the icon of [iconSize] dp,
     * and the title under it.
     */
    @JvmStatic
    fun ActionButtonColumn(
        modifier: Modifier,
        iconRes: Int,
        onClick: () -> Unit,
        boxSize: Float,
        iconSize: Int,
        title: String,
        composer: Composer,
    ) {
        composer.callComposable(0) {
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                // Only the sized icon box is clickable. The title is laid out outside it.
                Box(
                    Modifier.size(boxSize.dp).clip(CircleShape)
                        .background(LocalAppColors.current.iconBackground, RectangleShape)
                        .clickable(onClick = onClick),
                ) {
                    Icon(
                        painterResource(iconRes), title,
                        Modifier.size(iconSize.dp).align(Alignment.Center),
                        tint = Colors.lightScheme.tint,
                    )
                }
                Text(
                    title,
                    Modifier.padding(top = LocalDimensions.current.paddingSmall),
                    style = LocalCustomTypography.current.body14Bold,
                )
            }
        }
    }
}
