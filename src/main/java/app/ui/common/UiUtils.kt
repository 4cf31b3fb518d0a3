package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import app.ui.components.PrimaryButton
import se.st1.st1mobility.R

/** Makes the element clickable without the ripple indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/** An amount with two decimals and a decimal comma; a zero fraction is dropped (2.0 -> "2"). */
fun formatAmount(amount: Double): String {
    val formatted = String.format(java.util.Locale.ROOT, "%.2f", amount)
    return if (formatted.endsWith(".00")) formatted.dropLast(3) else formatted.replace(".", ",")
}

/** The outlined "continue with Google" button; shows progress while isLoading. */
@Composable
fun GoogleSignInButton(isLoading: Boolean, onClick: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.signup_google),
        onClick = onClick,
        isLoading = isLoading,
        outlined = true,
    )
}
