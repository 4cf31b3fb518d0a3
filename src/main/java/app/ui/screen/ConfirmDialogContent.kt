/*
 * Renders a confirm dialog. Case 0 draws a scrolling column with an optional title, a
 * caller-supplied body, a primary button and an optional outlined secondary button. Any other
 * caseIndex draws a rounded surface around a new case 0 instance built from the same fields.
 * invoke receives a Composer and the changed bits and forwards them to renderContent. The
 * secondary button's click wrapper is remembered across recompositions, so it is replaced only
 * when onSecondaryClick changes.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.components.PrimaryButton
import app.ui.layout.callComposable
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Lambda

/**
 * caseIndex 0 is the bare column and any other value is the surface around it. The surface case
 * hands every field to its inner instance, including secondaryLabel.
 */
class ConfirmDialogContent(
    val title: String?,
    val bodyContent: Function2<Composer, Int, Unit>,
    val buttonTextRes: Int?,
    val primaryEnabled: Boolean,
    val secondaryEnabled: Boolean,
    val primaryIconRes: Int?,
    val onPrimaryClick: Function0<Unit>,
    val primaryLabel: String?,
    val showSecondaryButton: Boolean,
    val onSecondaryClick: Function0<Unit>,
    val secondaryLabel: String?,
    val caseIndex: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    fun renderContent(composer: Composer, changed: Int) {
        val base: Modifier = Modifier
        when (caseIndex) {
            0 -> {
                // Both cases begin with the same check: when the changed bits masked with 0xb
                // equal 2 and the composer may skip, the group is skipped and nothing is drawn.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // The column gets the theme background, large padding on both axes and vertical
                // scrolling. The scroll state is remembered, so the position survives
                // recomposition.
                val columnModifier = base
                    .background(AppTheme.colors(composer).background, RectangleShape)
                    .padding(AppTheme.dimensions(composer).paddingLarge, AppTheme.dimensions(composer).paddingLarge)
                    .verticalScroll(composer.callComposable(0) { rememberScrollState() })
                // Space is spread evenly between the title, spacers, body and buttons, and all of
                // them are aligned to the start edge.
                val outerArrangement = Arrangement.SpaceEvenly
                val horizontalAlignment = Alignment.Start
                // Outer column: title, body and the button column.
                composer.callComposable(0) {
                    Column(columnModifier, outerArrangement, horizontalAlignment) {
                        val impl = currentComposer
                        val titleText = title
                        // When title is null no title text is drawn, but the spacer below it still
                        // is.
                        if (titleText != null) {
                            val titleStyle = AppTheme.typography.h5
                            Text(titleText, color = AppTheme.colors.textPrimary, style = titleStyle)
                        }
                        Spacer(Modifier.height(AppTheme.dimensions.paddingMedium))
                        // The body is called with the current composer and changed bits of 0.
                        bodyContent.invoke(impl, 0)
                        Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
                        // Inner column holding the buttons.
                        val innerArrangement = Arrangement.Bottom
                        // The inner column reuses the bare Modifier and the start alignment and
                        // places the buttons toward its bottom.
                        Column(base, innerArrangement, horizontalAlignment) {
                            val primaryModifier = base.testTag("DialogPrimaryButtonTag")
                            val textRes = buttonTextRes
                            // When buttonTextRes is null, a fixed string resource supplies the
                            // primary label.
                            val primaryText = stringResource(textRes ?: 2131820580)
                            val enabled = primaryEnabled
                            // primaryEnabled enables the primary button; secondaryEnabled makes it
                            // show progress.
                            PrimaryButton(
                                primaryText, onPrimaryClick, primaryModifier, isLoading = secondaryEnabled,
                                enabled = enabled, iconRes = primaryIconRes, eventName = primaryLabel,
                            )
                            // Without showSecondaryButton the dialog has only the primary button
                            // and no extra spacer.
                            if (showSecondaryButton) {
                                Spacer(Modifier.height(AppTheme.dimensions.paddingMedium))
                                val secondaryModifier = base.testTag("DialogSecondaryButtonTag")
                                val secondaryText = stringResource(2131820577)
                                val buttonComposer = currentComposer
                                // The remember logic sits in its own replaceable group with a
                                // fixed key, so its slot is found again on the next pass.
                                buttonComposer.startReplaceableGroup(-1847354522)
                                val secondaryAction = onSecondaryClick
                                val actionChanged = buttonComposer.changed(secondaryAction)
                                // A new wrapper is stored only when changed() reports a change or the
                                // slot holds Composer.Empty. Recompositions with the same
                                // onSecondaryClick reuse the stored instance.
                                var remembered = buttonComposer.rememberedValue()
                                if (actionChanged || remembered === Composer.Empty) {
                                    // The stored lambda calls the captured secondaryAction, which
                                    // is the action that was current when the slot was last
                                    // written.
                                    remembered = { secondaryAction.invoke() }
                                    buttonComposer.updateRememberedValue(remembered)
                                }
                                @Suppress("UNCHECKED_CAST")
                                val rememberedClick = remembered as Function0<Unit>
                                buttonComposer.endReplaceableGroup()
                                // The secondary button's enabled state comes from primaryEnabled,
                                // the same value as the primary button's.
                                PrimaryButton(
                                    secondaryText, rememberedClick, secondaryModifier, enabled = enabled,
                                    outlined = true, eventName = secondaryLabel,
                                )
                            }
                        }
                    }
                }
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // The surface fills the width, has medium horizontal padding and has corners
                // rounded by the theme's border radius.
                val fullWidth = base.fillMaxWidth(1.0f)
                val dimensions = AppTheme.dimensions(composer)
                val padded = fullWidth.padding(horizontal = dimensions.paddingMedium)
                val shape = RoundedCornerShape(dimensions.borderRadius)
                val surfaceColor = AppTheme.colors(composer).surface
                val label = secondaryLabel
                // Wraps the dialog column (case 0) in a surface.
                val column = ConfirmDialogContent(
                    title, bodyContent, buttonTextRes, primaryEnabled, secondaryEnabled, primaryIconRes,
                    onPrimaryClick, primaryLabel, showSecondaryButton, onSecondaryClick, label, 0,
                )
                composer.callComposable(0) {
                    // The inner instance gets changed bits of 0, and (0 and 0xb) is 0, not 2, so
                    // the inner column never takes the skip path and always draws.
                    Surface(padded, shape, surfaceColor) { column(currentComposer, 0) }
                }
                return
            }
        }
    }

    /**
     * p1 must be a Composer and p2 a Number holding the changed bits. Unit is returned to fit
     * Function2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
