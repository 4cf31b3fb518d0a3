/*
 * Drives the e-mail sign-in step from LoginViewModel's state. Keyed effects launch the account
 * continuations whenever the process id or code changes. A one-time effect collects two event
 * flows: one shows a resent notice, and the other hands sign-in results to
 * RegistrationResultHandler. The column below shows the address with controls that open a mail
 * app, request the code again or cancel. Account actions go through viewModel.onAccountAction, and
 * their outcomes come back through the state and the collected flows.
 */
package app.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.account.action.Cancel
import app.account.action.RequestOtp
import app.consent.ConditionalMessageContinuation
import app.consent.EmptyFieldCheckContinuation
import app.consent.NonEmptyFieldsContinuation
import app.consent.RegistrationResultHandler
import app.ui.components.PrimaryButton
import app.ui.compose.LocalSnackbarController
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import se.st1.st1mobility.R

/**
 * Content of email_sent_route: asks the user to open the e-mailed sign-in link. On arrival without
 * a process id the code is requested; the link (exampleapp://email_sent_route?processId=…&otp=…)
 * fills the process id and the code, which are then submitted, and a finished sign-in goes on to
 * the marketing permissions. The user can have the e-mail sent again or go back to correct the
 * address.
 */
@Composable
fun EmailSentScreen(
    viewModel: LoginViewModel,
    onBackClick: () -> Unit,
    onMarketingPermissionNavigation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cast assumes uiStateFlow holds a LoginUiState; any other state type throws
    // ClassCastException during composition.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val state = uiState as LoginUiState
    val context = LocalContext.current
    val snackbarController = LocalSnackbarController.current
    // Resolved here because stringResource is composable and cannot be called from the collector
    // coroutine below.
    val sentAgain = stringResource(R.string.email_code_sent_again)
    val dimensions = AppTheme.dimensions
    val typography = AppTheme.typography

    // Keyed on processId alone, so the continuation is cancelled and launched again each time the
    // process id changes. It gets the state as of that composition together with the dispatcher
    // for account actions.
    LaunchedEffect(state.processId) {
        @Suppress("UNCHECKED_CAST")
        launch(block = EmptyFieldCheckContinuation(state, viewModel::onAccountAction, null) as suspend CoroutineScope.() -> Unit)
    }
    // Keyed on both values, so a change to either the process id or the code restarts this
    // continuation with the new state; recomposing with the same pair does not rerun it.
    LaunchedEffect(state.processId, state.otp) {
        @Suppress("UNCHECKED_CAST")
        launch(block = NonEmptyFieldsContinuation(state, viewModel::onAccountAction, null) as suspend CoroutineScope.() -> Unit)
    }
    // Keyed on Unit, so both collectors start once when the screen enters composition and are
    // cancelled together when it leaves; new states do not restart them.
    LaunchedEffect(Unit) {
        // Every value from marketingEventFlow is passed to a ConditionalMessageContinuation built
        // with the snackbar controller and the resent text.
        @Suppress("UNCHECKED_CAST")
        launch {
            (viewModel.marketingEventFlow as Flow<Any?>).collect { resent ->
                (ConditionalMessageContinuation(snackbarController, sentAgain, null) as suspend (Any?) -> Unit)(resent)
            }
        }
        // Runs alongside the first collector; each sign-in result reaches
        // RegistrationResultHandler together with the navigation callback.
        @Suppress("UNCHECKED_CAST")
        launch { (viewModel.phoneEventFlow as Flow<Any?>).collect(RegistrationResultHandler(onMarketingPermissionNavigation, snackbarController)) }
    }

    Column(modifier = modifier.fillMaxSize().padding(dimensions.paddingLarge).testTag("EmailSentScreenTag")) {
        Text(stringResource(R.string.email_verification_title), style = typography.h5, color = AppTheme.colors.textPrimary)
        Spacer(Modifier.height(dimensions.paddingRegular))
        Text(state.email, style = typography.body16Bold, color = AppTheme.colors.textPrimary)
        Spacer(Modifier.height(dimensions.paddingRegular))
        Text(stringResource(R.string.email_verification_message), color = AppTheme.colors.textPrimary)
        Spacer(Modifier.height(dimensions.paddingExtraLarge))
        PrimaryButton(
            text = stringResource(R.string.email_verification_open_mail_app),
            onClick = {
                try {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL asks for a mail app's main screen rather
                    // than a compose screen. FLAG_ACTIVITY_NEW_TASK lets the start succeed when
                    // the context is not an Activity.
                    context.startActivity(
                        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {
                    // No mail app is installed; nothing to open.
                }
            },
            isLoading = state.loading,
            testTag = "email_verification_view_open_mail_app",
        )
        Spacer(Modifier.height(dimensions.paddingExtraLarge))
        HorizontalDivider()
        Spacer(Modifier.height(dimensions.paddingExtraLarge))
        Text(stringResource(R.string.email_verification_hint), style = typography.body14, color = AppTheme.colors.textSecondary)
        Spacer(Modifier.height(dimensions.paddingLarge))
        // The request is not awaited here; the screen reacts to its outcome only through state and
        // the collected flows.
        TextWithAction(stringResource(R.string.email_verification_first_text), stringResource(R.string.email_verification_first_action)) {
            viewModel.onAccountAction(RequestOtp(true))
        }
        Spacer(Modifier.height(dimensions.paddingLarge))
        TextWithAction(stringResource(R.string.email_verification_second_text), stringResource(R.string.email_verification_second_action)) {
            // Cancel is dispatched before onBackClick, so the view model receives it while this
            // screen is still current.
            viewModel.onAccountAction(Cancel.INSTANCE)
            onBackClick()
        }
    }
}

/** A line of text followed by a tappable action. */
@Composable
private fun TextWithAction(text: String, action: String, onClick: () -> Unit) {
    // The action is prefixed with a space so it reads on from the text in the same row. Only the
    // action is clickable, and its visible label doubles as its test tag.
    Row {
        Text(text, style = AppTheme.typography.body14, color = AppTheme.colors.textPrimary)
        Text(
            " $action",
            style = AppTheme.typography.body14Link,
            color = AppTheme.colors.accent,
            modifier = Modifier.clickable(onClick = onClick).testTag(action),
        )
    }
}
