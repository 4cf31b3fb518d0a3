/*
 * Draws a payment card inside a padded screen column. The outer branch applies the padding passed
 * as scope, insets a column by the regular padding and, only when a card type exists, places a
 * width-capped bordered Card. That Card's body is a new instance of this class with kind 0 and the
 * same type and number. The inner instance draws the logo, the number split into two groups when a
 * number exists, a resource label and trailing spacing. Colours and spacing come from the app
 * theme or its composition locals.
 */
package app.payment2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.layout.ComposeHelpers
import app.ui.layout.callComposable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.image.CardLogo
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda bodies for the payment card: kind 0 draws the card content
 * (logo, grouped card number and label), any other kind lays out the screen
 * content that wraps the card when a card type is present.
 */
class PaymentCardView(
    private val type: String?,
    private val number: String?,
    private val kind: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Arguments arrive untyped through Function3: composer and changed are cast directly, and
     * scope is read only by the outer branch.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Skips the whole body when the masked changed bits report nothing new and the
                // composer allows skipping.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Fills the card, paints the theme's surface colour behind it and insets the
                // content by the regular padding.
                val cardModifier = Modifier.fillMaxSize()
                    .background(AppTheme.colors(composer).surface, RectangleShape)
                    .padding(AppTheme.dimensions(composer).paddingRegular)
                val verticalArrangement = Arrangement.SpaceEvenly
                composer.callComposable(0) {
                    Column(cardModifier, verticalArrangement, Alignment.Start) {
                        val composer = currentComposer
                        // The logo is drawn at 160 dp with Fit scaling from the captured type,
                        // which the outer branch supplies only when it is non-null.
                        CardLogo(type, Dp(160f), ContentScale.Fit, composer, 432, 0)
                        // This replaceable group wraps the optional number row so the composer can
                        // tell the two shapes apart. It must close on both paths, which the end
                        // call below does.
                        composer.startReplaceableGroup(-1721597048)
                        if (number != null) {
                            val rowModifier = Modifier.fillMaxWidth(1.0f)
                            val horizontalArrangement = Arrangement.Center
                            composer.callComposable(0) {
                                Row(rowModifier, horizontalArrangement, Alignment.Top) {
                                    val composer = currentComposer
                                    // The number is shown as two groups of four characters.
                                    val firstGroup = number.substring(0, 4)
                                    val firstStyle = AppTheme.typography(composer).h5
                                    val firstColor = AppTheme.colors(composer).textPrimary
                                    composer.callComposable(0) { Text(firstGroup, color = firstColor, style = firstStyle) }
                                    // A square spacer of the small padding separates the two
                                    // groups.
                                    val spacerModifier = Modifier.size(AppTheme.dimensions(composer).paddingSmall)
                                    composer.callComposable(0) { Spacer(spacerModifier) }
                                    // number needs at least eight characters: substring throws on
                                    // shorter values, and characters after the eighth are not
                                    // shown. For example, 12345678 renders as 1234 and 5678.
                                    val secondGroup = number.substring(4, 8)
                                    val secondStyle = AppTheme.typography(composer).h5
                                    val secondColor = AppTheme.colors(composer).textPrimary
                                    composer.callComposable(0) { Text(secondGroup, color = secondColor, style = secondStyle) }
                                }
                            }
                        }
                        composer.endReplaceableGroup()
                        // The label comes from a string resource and is shown whether or not a number
                        // exists, below a spacer of the medium spacing.
                        val labelSpacer = Modifier.height(AppTheme.dimensions(composer).paddingMedium)
                        composer.callComposable(0) { Spacer(labelSpacer) }
                        val label = ComposeHelpers.stringResource(2131820663, composer)
                        val labelColor = AppTheme.colors(composer).textPrimary
                        val labelStyle = AppTheme.typography(composer).body14
                        composer.callComposable(0) {
                            Text(label, color = labelColor, textAlign = TextAlign.Center, style = labelStyle)
                        }
                        // A square spacer of the large padding ends the column after the label.
                        val endSpacer = Modifier.size(AppTheme.dimensions(composer).paddingLarge)
                        composer.callComposable(0) { Spacer(endSpacer) }
                    }
                }
            }
            else -> {
                // In this branch scope must be PaddingValues, and it is applied to the outer
                // column below.
                val padding = scope as PaddingValues
                var dirty = flags
                // When the caller gave no change state for the padding, the composer compares it
                // with the stored value and records the result in dirty.
                if ((flags and 0xe) == 0) {
                    dirty = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // With the padding unchanged and skipping allowed, nothing below is recomposed.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val outerModifier = Modifier.fillMaxWidth(1.0f).padding(padding)
                val top = Arrangement.Top
                composer.callComposable(0) {
                    Column(outerModifier, top, Alignment.Start) {
                        val composer = currentComposer
                        // The inset is read from LocalDimensions, so it follows whatever spacing values are
                        // provided higher in the tree.
                        val innerModifier = Modifier.padding(horizontal = LocalDimensions.current.paddingRegular)
                        composer.callComposable(0) {
                            Column(innerModifier, top, Alignment.Start) {
                                val composer = currentComposer
                                // This group brackets the optional card; with a null type the
                                // inner column stays empty.
                                composer.startReplaceableGroup(-1792647836)
                                val cardType = type
                                if (cardType != null) {
                                    // Caps the card at 296 dp wide; no minimum width is set.
                                    val cardModifier = Modifier.widthIn(max = 296.dp)
                                    val colorsLocal = LocalAppColors
                                    // The card body reuses this class with kind 0, capturing the same type and
                                    // number. The container and border colours are both read from LocalAppColors.
                                    val containerColor = colorsLocal.current.surface
                                    val borderColor = colorsLocal.current.border
                                    // The body lambda is keyed and tracked through
                                    // composableLambda. number may still be null here, in which
                                    // case the inner instance leaves out the number row.
                                    val cardContent = composableLambda(composer, -934483142, true, PaymentCardView(cardType, number, 0))
                                    composer.callComposable(0) {
                                        Card(
                                            cardModifier,
                                            colors = CardDefaults.cardColors(containerColor = containerColor),
                                            border = BorderStroke(1.dp, borderColor),
                                            content = { cardContent.invoke(this, currentComposer, 0) },
                                        )
                                    }
                                }
                                composer.endReplaceableGroup()
                            }
                        }
                    }
                }
            }
        }
    }
}
