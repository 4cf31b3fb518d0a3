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
import app.components.AllergenList
import app.onboarding.PhoneUiState
import app.onboarding.UpdateMarketingPermissions
import app.home.SwitchRow
import app.home.TitleText
import app.ui.theme.AppTheme
import K.n0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.model.CountryCode

@Composable
fun ConsentScreenContent(
    modifier: Modifier = Modifier,
    uiState: PhoneUiState,
    onToggle: (UpdateMarketingPermissions) -> Unit,
    scope: CoroutineScope,
    preferences: n0_2,
) {
    Box(
            modifier = modifier.fillMaxSize(),
    ) {
        // Finland gets its own background image, every other or unknown country the default one.
        Image(
                painter = painterResource(if (CountryCode.getSwedish() == CountryCode.FINLAND) drawable.val_consent_finland else drawable.val_consent_sweden),
                contentDescription = "",
                contentScale = ContentScale.Crop,
        )
        // zIndex 1 keeps this panel drawn over the full-size background image; BottomCenter
        // alignment pins it to the bottom of the box, so the image stays visible above it whenever
        // the panel is shorter.
        Column(
                modifier = Modifier
                        .zIndex(1f)
                        .fillMaxWidth()
                        .background(AppTheme.colors.background)
                        .padding(
                                start = AppTheme.dimensions.padding,
                                top = AppTheme.dimensions.spacing,
                                end = AppTheme.dimensions.padding,
                                bottom = AppTheme.dimensions.padding,
                        )
                        .align(Alignment.BottomCenter),
        ) {
            Text(
                    text = stringResource(string.concent_activate),
                    style = AppTheme.typography.body16,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))
            // Both switches are disabled while uiState.isLoading is set, so no permission change
            // is sent during loading.
            SwitchRow(
                    label = stringResource(string.privacy_consent_email),
                    checked = uiState.emailPermission,
                    enabled = !uiState.isLoading,
                    onChange = remember(onToggle, uiState) { ConsentToggleLambda(onToggle, uiState, 0) },
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))
            SwitchRow(
                    label = stringResource(string.privacy_consent_sms),
                    checked = uiState.smsPermission,
                    enabled = !uiState.isLoading,
                    onChange = remember(onToggle, uiState) { ConsentToggleLambda(onToggle, uiState, 1) },
            )
            Text(
                    text = stringResource(string.settings),
                    modifier = Modifier.padding(top = AppTheme.dimensions.spacing, bottom = AppTheme.dimensions.padding),
                    style = AppTheme.typography.caption,
            )
            TitleText(text = stringResource(string.settingse))
            Spacer(modifier = Modifier.padding(bottom = AppTheme.dimensions.padding))
            // The button shares the isLoading flag; its click launches preferences.a.b() in the
            // given scope rather than in composition, and nothing here waits for it.
            AllergenList.submitButton(
                    modifier = Modifier.testTag("MarketingPermissionSubmitButtonTag"),
                    isLoading = uiState.isLoading,
                    text = stringResource(string.settingsd),
                    onClick = { scope.launch { preferences.a.b() } },
                    trackingName = "marketing_consents_view_submit",
            )
        }
    }
}
