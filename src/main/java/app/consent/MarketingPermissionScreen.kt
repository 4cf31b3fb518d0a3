package app.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.onboarding.PhoneUiState
import app.onboarding.PhoneViewModel
import app.onboarding.SubmitMarketingPermissions
import app.onboarding.UserResult
import app.onboarding.ValidatePhone
import app.ui.components.PrimaryButton
import app.ui.compose.LocalSnackbarController
import app.ui.theme.AppTheme
import kotlinx.coroutines.flow.SharedFlow
import se.st1.st1mobility.R

/**
 * Content of marketing_permission_route: the e-mail and SMS consents, then a sheet for the phone
 * number with which they are sent. After they are saved, onSuccess runs for a user who has a
 * payment card and onFailure (adding a card) for the others.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarketingPermissionScreen(
    viewModel: PhoneViewModel,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val state = uiState as PhoneUiState
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarController = LocalSnackbarController.current
    val scaffoldState = rememberBottomSheetScaffoldState(
        rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false)
    )
    // Saving the phone and saving the consents each end in a navigation, which ends this screen's
    // handling of the other; so a valid phone is saved first and its success sends the consents,
    // whose result navigates (and sends the consent flow's events). Only one navigation runs.
    val navigated = remember { mutableStateOf(false) }
    val consentsAfterPhone = remember { mutableStateOf(false) }
    val next: (() -> Unit) -> Unit = { navigate ->
        if (consentsAfterPhone.value) {
            consentsAfterPhone.value = false
            viewModel.onUserAction(SubmitMarketingPermissions.INSTANCE)
        } else if (!navigated.value) { navigated.value = true; navigate() }
    }
    val onDone = remember(onSuccess) { { next(onSuccess) } }
    val onAddCard = remember(onFailure) { { next(onFailure) } }
    // Restarted when hasCards changes, the part of the state the handler decides by (a restart on
    // every state would drop the events sent while it restarts).
    LaunchedEffect(state.hasCards) {
        @Suppress("UNCHECKED_CAST")
        ConsentEventLoopJob(viewModel.eventFlow as SharedFlow<UserResult>, snackbarController, context, state, onDone, onAddCard, scaffoldState).run()
    }
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            PhoneSheetContent(state) { phone ->
                // The check runs at once (the view model's main dispatcher is immediate); an
                // invalid phone is not saved, and the consents go without it.
                if (phone.isNotBlank()) viewModel.onUserAction(ValidatePhone(phone))
                consentsAfterPhone.value = phone.isNotBlank() && (viewModel.uiStateFlow.value as PhoneUiState).isPhoneValid
                if (!consentsAfterPhone.value) viewModel.onUserAction(SubmitMarketingPermissions.INSTANCE)
            }
        },
    ) {
        ConsentScreenContent(
            uiState = state,
            onToggle = { viewModel.onUserAction(it) },
            scope = scope,
            preferences = scaffoldState,
        )
    }
}

/**
 * The phone sheet: the number (prefilled with the saved one) and the button that sends it with the
 * consents.
 */
@Composable
private fun PhoneSheetContent(uiState: PhoneUiState, onSubmit: (String) -> Unit) {
    val phone = rememberSaveable(uiState.phone) { mutableStateOf(uiState.phone) }
    val dimensions = AppTheme.dimensions
    Column(modifier = Modifier.fillMaxWidth().padding(dimensions.paddingRegular)) {
        OutlinedTextField(
            value = phone.value,
            onValueChange = { phone.value = it },
            label = { Text(stringResource(R.string.phone_number)) },
            isError = !uiState.isPhoneValid,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("MarketingPermissionPhoneField"),
        )
        Spacer(Modifier.height(dimensions.paddingRegular))
        PrimaryButton(
            text = stringResource(R.string.fill_info_continue),
            onClick = { onSubmit(phone.value) },
            isLoading = uiState.isLoading,
            testTag = "MarketingPermissionPhoneButton",
        )
    }
}
