/*
 * Renders a full screen from the car wash view model's state: a title and message, a single-line
 * code field, an optional error line and one of two buttons. Every shown value is read again from
 * uiStateFlow on each recomposition. Every user action goes back to the view model, so the screen
 * keeps no state of its own.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.carwash.CarWashUiState
import app.carwash.CarWashViewModel
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import carwash.ClearDiscountCode
import carwash.SubmitDiscountCode
import se.st1.st1mobility.R

/**
 * The car wash discount code (discount_code_route): the field shows the code kept in the state
 * (onCodeChange stores each edit), the button submits it (SubmitDiscountCode), and once the view
 * model has found it valid the active code is shown with a button that clears it
 * (ClearDiscountCode). The name is the one the navigation code imports.
 */
@Composable
fun navigateToLogin(viewModel: CarWashViewModel, onBackNavigation: () -> Unit) {
    // The cast to CarWashUiState is not checked at compile time, so the flow must emit that type
    // or the cast throws at runtime.
    val uiState = viewModel.uiStateFlow.collectAsState().value as CarWashUiState
    Scaffold(topBar = { CarWashTopBar(onBackNavigation) }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(AppTheme.dimensions.paddingRegular)
        ) {
            Text(text = stringResource(R.string.discount_code_title), style = AppTheme.typography.h5)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
            Text(text = stringResource(R.string.discount_code_message), style = AppTheme.typography.body14)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            // The field is read-only while isValidDiscountCode is true, but it still shows
            // discountCode.
            OutlinedTextField(
                value = uiState.discountCode,
                onValueChange = viewModel::onCodeChange,
                modifier = Modifier.fillMaxWidth().testTag("discount_code_field"),
                label = { Text(stringResource(R.string.discount_code_field_text)) },
                placeholder = { Text(stringResource(R.string.discount_code_hint)) },
                isError = uiState.showDiscountError,
                readOnly = uiState.isValidDiscountCode,
                singleLine = true,
            )
            // The error line uses the generic error string, not a message specific to the code. It
            // appears whenever showDiscountError is set, together with the field's error outline.
            if (uiState.showDiscountError) {
                Text(
                    text = stringResource(R.string.generic_error_message),
                    color = AppTheme.colors.error,
                    style = AppTheme.typography.body12,
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
            val activeCode = uiState.activeDiscountCode
            // The reset branch needs both the valid flag and a non-null active code. If the flag
            // is set but activeDiscountCode is null, the submit button shows instead. A null
            // discountCode inside the active code renders as an empty line.
            if (uiState.isValidDiscountCode && activeCode != null) {
                Text(text = activeCode.discountCode ?: "", style = AppTheme.typography.body16Bold)
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                PrimaryButton(
                    text = stringResource(R.string.discount_code_button_valid),
                    onClick = { viewModel.handleEvent(ClearDiscountCode.INSTANCE) },
                    outlined = true,
                    testTag = "discount_code_reset",
                )
            } else {
                // The submit button stays disabled while the field is empty, so this screen never
                // sends SubmitDiscountCode for an empty code. isDiscountLoading swaps the label
                // for a spinner and blocks repeat taps.
                PrimaryButton(
                    text = stringResource(R.string.discount_code_button),
                    onClick = { viewModel.handleEvent(SubmitDiscountCode.INSTANCE) },
                    isLoading = uiState.isDiscountLoading,
                    enabled = uiState.discountCode.isNotEmpty(),
                    testTag = "discount_code_apply",
                )
            }
        }
    }
}
