package app.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** What the sign-up form tells SignUpViewModel (ActionDispatcher kind 1). */
interface SignUpEvent

object SubmitClicked : SignUpEvent

class InputChanged(val value: String, val isValid: Boolean) : SignUpEvent

class ConfirmClicked(val value: String) : SignUpEvent

data class SignUpUiState(
    val input: String = "",
    val isInputValid: Boolean = false,
    val isSubmitted: Boolean = false,
    val confirmedValue: String? = null,
)

/** The sign-up form: its input, whether it is valid, and the submitted and confirmed values. */
class SignUpViewModel : ViewModel() {
    val mutableUiState = MutableStateFlow(SignUpUiState())

    /** Submits a valid input. */
    suspend fun submit() {
        mutableUiState.update { if (it.isInputValid) it.copy(isSubmitted = true) else it }
    }

    suspend fun confirm(value: String) {
        mutableUiState.update { it.copy(confirmedValue = value) }
    }
}
