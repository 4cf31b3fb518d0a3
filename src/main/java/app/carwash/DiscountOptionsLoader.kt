/*
 * Simulates fetching the valid wash codes. When invoked, it waits one second and then writes
 * twenty generated ValidWashCode entries into the view model's shared UI state in one update.
 */
package app.carwash

import carwash.ValidWashCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DiscountOptionsLoader(
    private val viewModel: CarWashViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)

        viewModel._uiState.update {
            // Mask 65517 (0xFFED) replaces validCarWashCodesLoading and validCarWashCodeList.
            CarWashUiState.copy(
                it as CarWashUiState, false, false, false, null,
                buildList {
                    // Builds twenty codes with ids "1" to "20", each label prefixed by its own
                    // number, so i = 3 gives "3-Perfect Tornado -50%".
                    for (i in 1..20) {
                        add(
                            ValidWashCode(
                                i.toString(),
                                "$i-Perfect Tornado -50%"
                            )
                        )
                    }
                }, null, null, null, null, false, false, "", false, false, false, 65517
            )
        }
    }
}
