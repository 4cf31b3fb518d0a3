/*
 * Shows a notice that a verification e-mail was sent: four texts stacked 8 dp apart, a button that
 * opens the e-mail app and a text button that hands back to the caller. The e-mail launch is
 * wrapped in a try, so on a device with no e-mail app the tap does nothing instead of crashing.
 */
package app.accountscreens

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.st1.st1mobility.R

/**
 * Tells the user that a verification e-mail is on its way, with a button that opens the mail app
 * and one that goes back.
 */
@Composable
fun EmailVerificationRoute(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    val context = LocalContext.current
    // The test tag lets UI tests find this screen.
    Column(modifier.fillMaxSize().padding(16.dp).testTag("EmailVerificationScreen"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.email_verification_title))
        Text(stringResource(R.string.email_verification_message))
        Text(stringResource(R.string.email_verification_first_text))
        Text(stringResource(R.string.email_verification_second_text))
        Button(onClick = {
            try {
                // makeMainSelectorActivity with CATEGORY_APP_EMAIL starts the app registered for
                // e-mail. FLAG_ACTIVITY_NEW_TASK opens it in its own task, which Android requires
                // when the context is not an Activity.
                context.startActivity(
                    Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // No mail app is installed; nothing to open.
            }
        }) { Text(stringResource(R.string.email_verification_open_mail_app)) }
        // The screen pops nothing itself; going back is left to the caller's onBackClick.
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.email_verification_second_action)) }
    }
}
