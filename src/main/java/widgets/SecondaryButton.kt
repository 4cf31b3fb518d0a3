/*
 * A composable outlined button sized from the theme's dimensions and coloured from its app
 * colours. The caller passes icons as drawable resource ids, and the modifier is built step by
 * step from the flags. Its content row places the optional icons on either side of the label, and
 * a spacing gap appears only next to an icon that is present.
 */
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions

/**
 * The app's outlined button: [text] between an optional leading and trailing icon; the border is
 * in the accent colour when [highlighted].
 */
@Composable
fun SecondaryButton(
    fillMaxWidth: Boolean = true,
    highlighted: Boolean = false,
    text: String,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    onClick: () -> Unit,
    testTag: String? = null
) {
    val colors = LocalAppColors.current
    val dimensions = LocalDimensions.current
    // The height is always the theme's button height. The width follows the content unless
    // fillMaxWidth is true.
    var modifier = Modifier.height(dimensions.buttonHeight)
    if (fillMaxWidth) modifier = modifier.fillMaxWidth()
    // The tag is added only when one is given, so that tests can find this button by it.
    if (testTag != null) modifier = modifier.testTag(testTag)
    // A button that is not highlighted draws its border in the text colour, so it matches the
    // label; the thickness reuses the divider thickness.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensions.borderRadius),
        border = BorderStroke(dimensions.dividerThickness, if (highlighted) colors.accent else colors.textPrimary),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.textPrimary)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spacer belongs to its icon, so a button without icons has no extra gap around
            // the text.
            if (leadingIcon != null) {
                // A null contentDescription keeps the icon out of accessibility announcements; the
                // text alone labels the button.
                Icon(painterResource(leadingIcon), contentDescription = null, modifier = Modifier.size(dimensions.iconSize))
                Spacer(Modifier.width(dimensions.paddingSmall))
            }
            Text(text)
            if (trailingIcon != null) {
                Spacer(Modifier.width(dimensions.paddingSmall))
                Icon(painterResource(trailingIcon), contentDescription = null, modifier = Modifier.size(dimensions.iconSize))
            }
        }
    }
}
