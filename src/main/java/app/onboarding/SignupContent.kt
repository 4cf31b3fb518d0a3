/*
 * Renders the sign-up column from LoginViewModel's state and turns input into ProfileAction and
 * LoginAction values. Three effects react to what comes back: a single launch at first
 * composition, a collector that maps user types to the next screen, and two collectors that pass
 * sign-in results to their handlers. The typed e-mail and the skip dialog's visibility live in
 * saveable local state; everything else is read from uiState on each recomposition.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.account.action.EmailChanged
import app.account.action.LoginAction
import app.account.action.Logout
import app.account.action.ProfileAction
import app.account.action.Refresh
import app.account.action.StartLogin
import app.consent.LoadDefaultStateContinuation
import app.consent.RegistrationResultHandler
import app.consent.UnregisteredResultHandler
import app.delegates.LocalEventForwarder
import app.onboarding.model.UserType
import app.ui.components.PrimaryButton
import app.ui.compose.LocalSnackbarController
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import se.st1.st1mobility.R

/**
 * Body of the sign-up screen (LoginViewModel): the e-mail with its continue button, Google sign-in
 * and continuing without registration. An entered e-mail of an existing account goes on to the
 * e-mailed code (onEmailToSend), a new one first to name and phone (onSuccessfulLogin); a finished
 * sign-in goes on to the marketing permissions, continuing without registration to onUnregistered.
 *
 * onUserEvent takes LoginViewModel.onUserEvent, onGoogleLoginEvent LoginViewModel.onLoginEvent,
 * accountTypeFlow the sign-in results (phoneEventFlow) and userTypeFlow the user type
 * (emailEventFlow).
 */
@Composable
fun SignupContent(
    modifier: Modifier = Modifier,
    uiState: LoginUiState,
    onEmailToSend: () -> Unit,
    onSuccessfulLogin: () -> Unit,
    onUserEvent: (ProfileAction) -> Unit,
    accountTypeFlow: Flow<*>,
    onMarketingPermissionNavigation: () -> Unit,
    userTypeFlow: Flow<*>,
    onGoogleLoginEvent: (LoginAction) -> Unit,
    onUnregistered: () -> Unit = {},
) {
    val context = LocalContext.current
    val eventForwarder = LocalEventForwarder.current
    val snackbarController = LocalSnackbarController.current
    val dimensions = AppTheme.dimensions
    // Saved state, so an open skip dialog stays open across rotation or activity recreation.
    val showSkipDialog = rememberSaveable { mutableStateOf(false) }
    // Seeded from uiState.email only the first time. Afterwards the field owns the text, and later
    // changes to uiState.email do not overwrite what the user typed.
    val email = rememberSaveable { mutableStateOf(uiState.email) }

    // The tutorial starts with this screen.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this continuation runs once per entry into composition with the event
        // forwarder, not on each recomposition.
        @Suppress("UNCHECKED_CAST")
        launch(block = LoadDefaultStateContinuation(eventForwarder, null) as suspend CoroutineScope.() -> Unit)
    }
    // Collection restarts only when a different flow instance is passed. Any value besides the two
    // user types, null included, is ignored.
    LaunchedEffect(userTypeFlow) {
        userTypeFlow.collect { userType ->
            when (userType) {
                UserType.NEW_USER -> onSuccessfulLogin()
                UserType.EXISTING_USER -> onEmailToSend()
                else -> Unit
            }
        }
    }
    // Both collectors run side by side in this effect's scope and are cancelled and restarted
    // together when accountTypeFlow changes.
    LaunchedEffect(accountTypeFlow) {
        @Suppress("UNCHECKED_CAST")
        val results = accountTypeFlow as Flow<Any?>
        launch { results.collect(RegistrationResultHandler(onMarketingPermissionNavigation, snackbarController)) }
        launch { results.collect(UnregisteredResultHandler(onUnregistered)) }
    }

    Column(modifier = modifier.fillMaxSize().padding(dimensions.paddingRegular).testTag("SignupContentTag")) {
        Text(stringResource(R.string.signup_title), style = AppTheme.typography.h5, color = AppTheme.colors.textPrimary)
        Spacer(Modifier.height(dimensions.paddingLarge))
        // The local value is set before EmailChanged is sent, so typing shows at once whatever the
        // view model does with it. The error state follows uiState.isEmailValid, and a null
        // supportingText removes the message slot while the address is valid.
        OutlinedTextField(
            value = email.value,
            onValueChange = {
                email.value = it
                onUserEvent(EmailChanged(it))
            },
            label = { Text(stringResource(R.string.account_email)) },
            isError = !uiState.isEmailValid,
            supportingText = if (uiState.isEmailValid) null else { { Text(stringResource(R.string.signup_email_error)) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("SignupEmailField"),
        )
        Spacer(Modifier.height(dimensions.paddingRegular))
        // This click navigates nowhere itself; onEmailToSend and onSuccessfulLogin run only from
        // the userTypeFlow collector above.
        PrimaryButton(
            text = stringResource(R.string.fill_info_continue),
            onClick = { onUserEvent(Refresh.INSTANCE) },
            isLoading = uiState.loading,
            testTag = "SignupContinueButton",
        )
        Spacer(Modifier.height(dimensions.paddingRegular))
        // StartLogin carries the composition's context. googleLoading is a separate flag, so only
        // this button shows progress during Google sign-in.
        PrimaryButton(
            text = stringResource(R.string.signup_google),
            onClick = { onGoogleLoginEvent(StartLogin(context)) },
            isLoading = uiState.googleLoading,
            outlined = true,
            testTag = "SignupGoogleButton",
        )
        Spacer(Modifier.height(dimensions.paddingRegular))
        // Tapping skip only opens the confirmation; nothing is sent to the view model until it is
        // confirmed.
        TextButton(onClick = { showSkipDialog.value = true }, modifier = Modifier.testTag("SignupSkipButton")) {
            Text(stringResource(R.string.signup_skip))
        }
    }

    // Confirming closes the dialog and then sends Logout; dismissing, cancelling or tapping
    // outside just closes it.
    if (showSkipDialog.value) {
        AlertDialog(
            onDismissRequest = { showSkipDialog.value = false },
            title = { Text(stringResource(R.string.signup_skip_title)) },
            text = { Text(stringResource(R.string.signup_skip_message)) },
            confirmButton = {
                TextButton(onClick = {
                    showSkipDialog.value = false
                    onUserEvent(Logout.INSTANCE)
                }) { Text(stringResource(R.string.dialog_ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showSkipDialog.value = false }) { Text(stringResource(R.string.dialog_cancel)) }
            },
        )
    }
}
