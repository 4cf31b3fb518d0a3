/*
 * Builds the app's standard button on Material's Button or OutlinedButton. Both variants share one
 * modifier chain, one rounded shape, one click handler and one content row. The theme sets the
 * size: compact picks the small button height, and fillMaxWidth stretches the button across its
 * parent. A ButtonColors passed by the caller replaces the computed colours completely, so
 * highlighted has no effect when colors is given.
 */
package app.ui.components

import analytics.Click
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.delegates.LocalEventForwarder
import app.ui.theme.AppTheme

/**
 * The app's button. Filled in the primary colours, or in the accent colour when highlighted, or
 * outlined. While isLoading it shows a progress indicator and ignores clicks. A given eventName is
 * sent as a Click analytics event before onClick runs.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    outlined: Boolean = false,
    highlighted: Boolean = false,
    compact: Boolean = false,
    fillMaxWidth: Boolean = true,
    iconRes: Int? = null,
    iconSize: Dp = AppTheme.dimensions.iconSize,
    colors: ButtonColors? = null,
    contentDescription: String? = null,
    testTag: String? = null,
    eventName: String? = null,
) {
    val appColors = AppTheme.colors
    val dimensions = AppTheme.dimensions
    // The composition local is read only when an eventName is given. With no eventName the
    // forwarder stays null, which also stops the Click event in the handler.
    val eventForwarder = if (eventName != null) LocalEventForwarder.current else null
    // The caller's modifier starts the chain, so a height the caller has already set takes
    // precedence over the theme height added here.
    var buttonModifier = modifier.height(if (compact) dimensions.buttonHeightSmall else dimensions.buttonHeight)
    if (fillMaxWidth) buttonModifier = buttonModifier.fillMaxWidth()
    if (testTag != null) buttonModifier = buttonModifier.testTag(testTag)
    // When given, contentDescription is attached as the button's semantics description, alongside
    // the Text inside it.
    if (contentDescription != null) buttonModifier = buttonModifier.semantics { this.contentDescription = contentDescription }
    val shape = RoundedCornerShape(dimensions.borderRadius)
    // Loading is checked inside the handler rather than through enabled, so a loading button keeps
    // its enabled colours while its taps do nothing.
    val click: () -> Unit = {
        if (!isLoading) {
            if (eventForwarder != null && eventName != null) eventForwarder.forward(Click(eventName))
            onClick()
        }
    }
    val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // While loading, the indicator replaces both the icon and the text. It is sized with
            // iconSize, the same size the icon uses.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(iconSize), strokeWidth = 2.dp)
            } else {
                if (iconRes != null) {
                    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize))
                    Spacer(Modifier.width(dimensions.paddingSmall))
                }
                Text(text)
            }
        }
    }
    // outlined takes priority over highlighted: the outlined variant always draws a border in
    // textPrimary and never reads highlighted.
    if (outlined) {
        OutlinedButton(
            onClick = click,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            border = BorderStroke(dimensions.dividerThickness, appColors.textPrimary),
            colors = colors ?: ButtonDefaults.outlinedButtonColors(contentColor = appColors.textPrimary),
        ) { content() }
    } else {
        Button(
            onClick = click,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors ?: ButtonDefaults.buttonColors(
                containerColor = if (highlighted) appColors.accent else appColors.textPrimary,
                contentColor = appColors.onPrimary,
            ),
        ) { content() }
    }
}
