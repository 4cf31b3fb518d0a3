/*
 * Loads cards through the data store and records in PhoneUiState whether any exist; a failure
 * records false, and other results change nothing.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource

class ProfileStateUpdater(
    val viewModel: PhoneViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.dataStore.loadCards()) {
            is Resource.Success -> {
                // Mask 63 sets bits 0 to 5, so only the seventh value, the non-empty check,
                // replaces its field.
                viewModel.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, false, null, result.data.isNotEmpty(), 63) }
            }

            is Resource.Failure -> {
                viewModel.uiState.update { PhoneUiState.`copy$default`(it as PhoneUiState, false, null, false, false, false, null, false, 63) }
            }

            else -> Unit
        }
    }
}
