package app.payment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.ui.compose.ComposeSupport
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.image.CardLogo
import app.ui.spacing.SpacingSupport
import app.ui.theme.AppTheme
import com.google.android.gms.internal.measurement.F1_2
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
     * Arguments arrive untyped. composerArg must be a Composer and changedArg a Number, or the
     * casts throw. scope is read only by the non-zero kind.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // The body is skipped when the masked change bits equal 16 and the composer
                // permits skipping. The kind 0 body ignores scope and reads only captured fields.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val cardModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.d_2.c,
                        AppTheme.colors(composer).cardBackground,
                        RectangleShape,
                    ),
                    AppTheme.dimensions(composer).cardPadding,
                )
                val verticalArrangement = Arrangement.SpaceEvenly
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.i(cardModifier)
                // This is checked once and reused for the nested row, since both nodes go through
                // the same composer.
                val hasUiApplier = composer.applier is Applier<*>
                if (!hasUiApplier) {
                    invalidApplier()
                }
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and only its values are set again below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeSupport.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeSupport.setNodeValue(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered one, so unchanged recompositions do not touch the node.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    F1_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                F1_2.w(composer, columnContent, composer, 0, 2058660585)
                // The other kind builds this instance only after checking type for null.
                CardLogo(type, Dp(160f), ContentScale.Fit, composer, 432, 0)
                composer.startReplaceableGroup(-1721597048)
                // Without a number the whole row is omitted, leaving just the logo and the label.
                if (number != null) {
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    val horizontalArrangement = Arrangement.Center
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = rowMeasurePolicy(horizontalArrangement, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                    if (!hasUiApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    ComposeSupport.setNodeValue(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        F1_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    F1_2.w(composer, rowContent, composer, 0, 2058660585)
                    // The number is shown as two groups of four characters.
                    val firstGroup = number.substring(0, 4)
                    val firstStyle = AppTheme.typography(composer).cardNumber
                    Text(
                        firstGroup, null, AppTheme.colors(composer).cardContent, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, firstStyle, composer, 0, 0, 65530,
                    )
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.k(Modifier, AppTheme.dimensions(composer).spacingSmall),
                        composer,
                    )
                    // number must hold at least 8 characters or substring throws; characters past
                    // the eighth are never shown. Example: "ABCD1234" yields "ABCD" and "1234".
                    val secondGroup = number.substring(4, 8)
                    val secondStyle = AppTheme.typography(composer).cardNumber
                    Text(
                        secondGroup, null, AppTheme.colors(composer).cardContent, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, secondStyle, composer, 0, 0, 65530,
                    )
                    F1_2.x(composer, false, true, false, false)
                }
                composer.endReplaceableGroup()
                // The label comes from a string resource and is shown whether or not a number
                // exists.
                val label = SpacingSupport.spacedString(
                    Modifier, AppTheme.dimensions(composer).spacingMedium, composer, 2131820663, composer,
                )
                val labelColor = AppTheme.colors(composer).cardContent
                val labelStyle = AppTheme.typography(composer).cardLabel
                Text(
                    label, null, labelColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 0, 0, 65018,
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.k(Modifier, AppTheme.dimensions(composer).spacingLarge),
                    composer,
                )
                // These closing calls mirror the group and node starts above in reverse order;
                // reordering them leaves the composition groups unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            else -> {
                // Non-zero kinds require scope to be PaddingValues; the cast throws otherwise.
                val padding = scope as PaddingValues
                var dirty = flags
                // If the caller supplied no change bits for padding, they are derived here: 4 when
                // composer.changed reports a change, 2 when it does not.
                if ((flags and 0xe) == 0) {
                    dirty = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // Skipping needs the masked bits to equal 18, which includes the 2 set above for
                // unchanged padding, and a composer that allows skipping.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The received padding is applied to the outer column only; the inner column adds
                // its own horizontal inset.
                val outerModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                    padding,
                )
                composer.startReplaceableGroup(-483455358)
                val top = Arrangement.Top
                val outerPolicy = columnMeasurePolicy(top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val outerContent = androidx.compose.ui.layout.a_2.i(outerModifier)
                val hasUiApplier = composer.applier is Applier<*>
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeSupport.setNodeValue(composer, outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeSupport.setNodeValue(composer, outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    F1_2.v(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                F1_2.w(composer, outerContent, composer, 0, 2058660585)
                // The inset is read from LocalDimensions, so it follows whatever spacing values are
                // provided higher in the tree.
                val innerModifier = androidx.compose.foundation.layout.a_2.u(
                    Modifier,
                    composer.consume(LocalDimensions).horizontalPadding,
                    0.0f,
                    2,
                )
                composer.startReplaceableGroup(-483455358)
                val innerPolicy = columnMeasurePolicy(top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerContent = androidx.compose.ui.layout.a_2.i(innerModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.setNodeValue(composer, innerPolicy, setMeasurePolicy)
                ComposeSupport.setNodeValue(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    F1_2.v(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                F1_2.w(composer, innerContent, composer, 0, 2058660585)
                composer.startReplaceableGroup(-1792647836)
                val cardType = type
                // The card is drawn only when a type is present. number may still be null; it is
                // passed through, and the kind 0 body then drops the number row.
                if (cardType != null) {
                    val cardModifier = androidx.compose.foundation.layout.d_2.g(Modifier, 0.0f, 296f, 1)
                    val colorsLocal = LocalAppColors
                    // The card body reuses this class with kind 0, capturing the same type and
                    // number. The container and border colours are both read from LocalAppColors.
                    kotlin.jvm.internal.k_2.c(
                        cardModifier,
                        null,
                        ComposeSupport.cardColors(composer.consume(colorsLocal).cardContainer, composer, 0),
                        null,
                        androidx.compose.foundation.a_2.a(composer.consume(colorsLocal).cardBorder, 1),
                        composableLambda(composer, -934483142, PaymentCardView(cardType, number, 0)),
                        composer,
                        196614,
                        10,
                    )
                }
                F1_2.x(composer, false, false, true, false)
                F1_2.x(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
        }
    }
}
