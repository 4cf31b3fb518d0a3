/*
 * Draws one of three pieces of profile-screen UI, chosen by kind, and styles its text with the
 * given CustomTypography. invoke only forwards to content, so an instance can be called like a
 * composable function. The top bar builds a new instance with kind 1 for its title, so the title
 * always shows the update-contact string in h2.
 */
package app.consent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import se.st1.st1mobility.R.string
import app.ui.theme.LocalAppColors
import app.ui.theme.CustomTypography

// kind 0 and 1 draw a single text; any other kind draws the profile top bar whose title uses kind 1.
class ProfileContentLambda(
    arg0: CustomTypography,
    arg1: Int,
) {
    val kind = arg1
    val state = arg0

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun content() {
        when (this.kind) {
            0 -> {
                // Only the logout text sets an explicit colour, taken from LocalAppColors; the
                // kind 1 text leaves its colour to Text's defaults.
                Text(
                        text = stringResource(string.profile_logout),
                        color = LocalAppColors.current.textPrimary,
                        style = this.state.h1,
                )
            }
            1 -> {
                Text(
                        text = stringResource(string.profile_update_contact),
                        style = this.state.h2,
                )
            }
            else -> {
                TopAppBar(
                        title = { ProfileContentLambda(this.state, 1).content() },
                        modifier = Modifier.testTag("ProfileTopBarTag"),
                )
            }
        }
    }

    @Composable
    operator fun invoke() {
        this.content()
    }
}
