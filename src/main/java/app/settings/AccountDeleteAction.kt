package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The delete screen's confirm: marks the deletion loading (AccountDeleteLoadingCoroutine), asks the
 * backend to remove the account through the repository (UserLocaleSync, which runs
 * DeleteAccountCoroutine and records the deleted account), and hands the result to eventFlow.
 */
@Suppress("UNCHECKED_CAST")
fun AccountDeleteViewModel.deleteAccount() {
    viewModelScope.launch(block = AccountDeleteLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    viewModelScope.launch {
        val result = accountRepository.syncUserLocale()
        uiState.value = AccountDeleteUiState(false)
        eventChannel.emit(result)
    }
}
