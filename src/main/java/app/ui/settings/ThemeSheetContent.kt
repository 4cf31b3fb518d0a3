/*
 * Builds the column content for two selection sheets, one for locales and one for CustomAppTheme
 * values. Each sheet shows a heading, a selectableGroup of radio-style rows and a confirm button.
 * Neither function keeps selection state. The caller passes the current choice in and updates it
 * from the row callbacks before the button reports confirmation. Both return a composable lambda
 * that must run inside a ColumnScope.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.localization.currentRegionLocale
import app.ui.components.PrimaryButton
import app.ui.components.NoRippleInteractionSource
import app.ui.theme.CustomTypography
import app.ui.theme.LocalAppColors
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import java.util.Locale
import kotlin.enums.EnumEntries

/**
 * Rows send the tapped locale to onSelect. The button sends selectedLocale to onConfirm as it was
 * passed in, not the last tapped row, so the caller must feed each tapped value back in as
 * selectedLocale.
 */
internal fun languageSheetContent(
    padding: Float,
    textStyle: CustomTypography,
    locales: List<Locale>,
    selectedLocale: Locale?,
    onSelect: (Locale?) -> Unit,
    onConfirm: (Locale?) -> Unit
): @Composable ColumnScope.() -> Unit =
    {

        Column(
            modifier = Modifier
                .padding(
                    padding.dp
                )
        ) {

            // The heading text comes from a string resource and uses the h5 style; every padding
            // in the sheet reuses the same padding value in dp.
            Text(
                text = stringResource(
                    2131820825
                ),
                style = textStyle.h5
            )

            // selectableGroup marks the rows as one radio group for accessibility services.
            Column(
                modifier = Modifier
                    .selectableGroup()
            ) {

                // A row counts as selected when its language tag equals the tag of selectedLocale,
                // so two separate Locale objects for "en-GB" match; with a null selectedLocale the
                // tag is compared with null and no row is selected.
                locales.forEach { me ->

                    val selected =
                        me.toLanguageTag() == selectedLocale?.toLanguageTag()

                    // The whole 56 dp row is the click target, and kind 0 makes LocaleSelectAction
                    // pass this row's locale to onSelect on every tap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(
                                56.dp
                            )
                            .selectable(
                                selected = selected,
                                role = Role.RadioButton,
                                onClick = LocaleSelectAction(
                                    0,
                                    me,
                                    onSelect
                                )
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // With onClick null the radio button takes no clicks of its own and only
                        // shows selected; the row's selectable handles input.
                        RadioButton(
                            selected = selected,
                            onClick = null,
                            colors = RadioButtonDefaults
                                .colors(
                                    selectedColor = LocalAppColors.current.accent
                                ),
                            interactionSource = NoRippleInteractionSource()
                        )

                        // Each locale is named in the language given by the tag from
                        // currentRegionLocale(), so a "de" entry under an "en" tag reads "German".
                        Text(
                            text = me
                                .getDisplayName(
                                    Locale
                                        .forLanguageTag(
                                            currentRegionLocale().value
                                        )
                                ),
                            modifier = Modifier
                                .padding(
                                    start = padding.dp
                                ),
                            style = textStyle.body16
                        )
                    }
                }
            }

            // Read once because it serves as both the visible label and the fallback content
            // description below.
            val buttonText =
                stringResource(
                    2131820617
                )

            val buttonModifier =
                Modifier
                    .padding(
                        top = padding.dp
                    )

            // With no selectedLocale or no entry in locales with the same language, the button
            // text is used instead. Only the language is matched, so with "en-US" and "en-GB"
            // listed, the first of them is used.
            val current =
                locales.firstOrNull {
                    it.language == selectedLocale?.language
                }

            // Kind 1 makes LocaleSelectAction skip onConfirm while selectedLocale is null, so the
            // button does nothing until a locale is chosen. The content description names the
            // matched locale in the same display language as the rows.
            PrimaryButton(
                modifier = buttonModifier,
                text = buttonText,
                onClick = LocaleSelectAction(
                    1,
                    selectedLocale,
                    onConfirm
                ),
                contentDescription = current
                    ?.getDisplayName(
                        Locale
                            .forLanguageTag(
                                currentRegionLocale().value
                            )
                    ) ?: buttonText
            )
        }
    }

/**
 * Uses the same layout as the locale sheet. Rows follow the order of themes, and onThemeSelected
 * receives each tapped theme. onConfirm takes no argument, so the caller must already hold the
 * chosen theme when confirm is pressed.
 */
internal fun themeSheetContent(
    padding: Float,
    textStyle: CustomTypography,
    onConfirm: () -> Unit,
    themes: EnumEntries<CustomAppTheme>,
    selectedTheme: CustomAppTheme,
    onThemeSelected: (CustomAppTheme) -> Unit
): @Composable ColumnScope.() -> Unit =
    {

        Column(
            modifier = Modifier
                .padding(
                    padding.dp
                )
        ) {

            Text(
                text = stringResource(
                    2131820658
                ),
                style = textStyle.h5
            )

            Column(
                modifier = Modifier
                    .selectableGroup()
            ) {

                // The remember keyed on onThemeSelected and theme keeps one click lambda per row
                // across recompositions until either key changes.
                themes.forEach { theme ->

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(
                                56.dp
                            )
                            .selectable(
                                selected = theme == selectedTheme,
                                role = Role.RadioButton,
                                onClick = remember(onThemeSelected, theme) {
                                    {
                                        onThemeSelected(
                                            theme
                                        )
                                    }
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        RadioButton(
                            selected = theme == selectedTheme,
                            onClick = null,
                            colors = RadioButtonDefaults
                                .colors(
                                    selectedColor = LocalAppColors.current.accent
                                ),
                            interactionSource = NoRippleInteractionSource()
                        )

                        // The when has no else branch, so every CustomAppTheme constant needs a
                        // label here; a new constant will not compile until one is added.
                        val label =
                            when (theme) {
                                CustomAppTheme.DARK -> stringResource(2131820655)
                                CustomAppTheme.LIGHT -> stringResource(2131820657)
                                CustomAppTheme.PHONESETTING -> stringResource(2131820656)
                            }

                        Text(
                            text = label,
                            modifier = Modifier
                                .padding(
                                    start = padding.dp
                                ),
                            style = textStyle.body16
                        )
                    }
                }
            }

            // The confirm lambda is remembered on onConfirm alone, so it is rebuilt only when the
            // caller passes a new callback. It sends no theme and relies on the earlier
            // onThemeSelected calls.
            PrimaryButton(
                text = stringResource(
                    2131820617
                ),
                modifier = Modifier
                    .padding(
                        top = padding.dp
                    ),
                onClick = remember(onConfirm) {
                    {
                        onConfirm()
                    }
                }
            )
        }
    }
