package app.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.onboarding.LoginUiState
import app.ui.theme.AppTheme
import app.ui.theme.CustomTypography

/**
 * The phone number field: the country code as prefix and a hint as placeholder. While isError is
 * set the field is marked as an error and errorText shows under it.
 */
@Composable
fun PhoneNumberField(
    value: TextFieldValue,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean = false,
    errorText: String? = null,
    prefix: @Composable () -> Unit = {},
    placeholder: @Composable () -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Phone,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = placeholder,
        prefix = prefix,
        supportingText = if (isError && errorText != null) ({ Text(errorText) }) else null,
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/** The country code of the login state, put before the phone number. */
@Composable
fun CountryCodePrefix(state: LoginUiState, typography: CustomTypography) {
    Text(state.countryCode ?: "", style = typography.body16)
}

/** The empty phone number field's hint, in the secondary text colour. */
@Composable
fun PhoneNumberHint(typography: CustomTypography) {
    Text(stringResource(2131820611), style = typography.body16, color = AppTheme.colors.textSecondary)
}
