package app.status

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

data class StatusUiState(val isLoading: Boolean = false, val isAvailable: Boolean? = null)

/**
 * The status screen of the startup gate; [retry] runs [checkStatus] again (true when the backend
 * is available) and ends the loading shown meanwhile.
 */
class StatusViewModel(private val checkStatus: suspend () -> Boolean) : ViewModel() {
    val mutableUiState = MutableStateFlow(StatusUiState())

    suspend fun retry() {
        val available = checkStatus()
        mutableUiState.update { it.copy(isLoading = false, isAvailable = available) }
    }
}
