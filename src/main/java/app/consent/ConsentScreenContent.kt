/*
 * Draws the marketing-consent screen: a background image chosen by country, with a panel at the
 * bottom holding an intro text, e-mail and SMS switches, settings texts and a submit button. Each
 * switch turns its new checked value into an UpdateMarketingPermissions through
 * ConsentToggleLambda and passes it to onToggle. The switches never change uiState themselves, so
 * what they show changes only when a new uiState arrives. The submit button does not send the
 * permissions; it expands the phone bottom sheet in the caller's scope. While uiState.isLoading is
 * true, the switches are disabled and the button shows its loading state.
 */
package app.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import se.st1.st1mobility.R.drawable
import se.st1.st1mobility.R.string
import app.ui.components.PrimaryButton
import app.onboarding.PhoneUiState
import app.onboarding.UpdateMarketingPermissions
import app.home.MessageScreens
import app.ui.theme.AppTheme
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.model.CountryCode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsentScreenContent(
    modifier: Modifier = Modifier,
    uiState: PhoneUiState,
    onToggle: (UpdateMarketingPermissions) -> Unit,
    scope: CoroutineScope,
    preferences: BottomSheetScaffoldState,
) {
    // The caller's modifier applies only to this outer Box, which is filled to full size so that
    // the panel can sit on top of the image.
    Box(
            modifier = modifier.fillMaxSize(),
    ) {
        // Finland gets its own background image, every other or unknown country the default one.
        Image(
                painter = painterResource(if (uiState.countryCode == CountryCode.FINLAND.country) drawable.val_consent_finland else drawable.val_consent_sweden),
                contentDescription = "",
                contentScale = ContentScale.Crop,
        )
        // zIndex(1f) draws the panel above the background image, and align(BottomCenter) pins it
        // to the bottom of the Box; its background colour covers the part of the image behind it.
        Column(
                modifier = Modifier
                        .zIndex(1f)
                        .fillMaxWidth()
                        .background(AppTheme.colors.background)
                        .padding(
                                start = AppTheme.dimensions.paddingRegular,
                                top = AppTheme.dimensions.paddingMedium,
                                end = AppTheme.dimensions.paddingRegular,
                                bottom = AppTheme.dimensions.paddingRegular,
                        )
                        .align(Alignment.BottomCenter),
        ) {
            Text(
                    text = stringResource(string.concent_activate),
                    style = AppTheme.typography.body16,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
            // remember is keyed on both onToggle and uiState, so a new lambda is built whenever
            // either one changes; otherwise the lambda would keep an old uiState and send a stale
            // value for the other permission. Example: with SMS on, turning e-mail on sends
            // UpdateMarketingPermissions(true, true).
            MessageScreens.SwitchRow(
                    text = stringResource(string.privacy_consent_email),
                    checked = uiState.emailOptIn,
                    enabled = !uiState.isLoading,
                    onCheckedChange = remember(onToggle, uiState) { ConsentToggleLambda(onToggle, uiState, 0) },
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
            // Kind 1 keeps the current e-mail value and sends the new SMS value.
            MessageScreens.SwitchRow(
                    text = stringResource(string.privacy_consent_sms),
                    checked = uiState.smsOptIn,
                    enabled = !uiState.isLoading,
                    onCheckedChange = remember(onToggle, uiState) { ConsentToggleLambda(onToggle, uiState, 1) },
            )
            Text(
                    text = stringResource(string.settings),
                    modifier = Modifier.padding(top = AppTheme.dimensions.paddingMedium, bottom = AppTheme.dimensions.paddingRegular),
                    style = AppTheme.typography.body12,
            )
            MessageScreens.TitleText(null, stringResource(string.settingse), currentComposer, 0, 1)
            Spacer(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingRegular))
            // The button shares the isLoading flag; its click expands the phone sheet in the given
            // scope rather than in composition, and nothing here waits for it.
            PrimaryButton(
                    text = stringResource(string.settingsd),
                    onClick = { scope.launch { preferences.bottomSheetState.expand() } },
                    modifier = Modifier.testTag("MarketingPermissionSubmitButtonTag"),
                    isLoading = uiState.isLoading,
                    eventName = "marketing_consents_view_submit",
            )
        }
    }
}
