/*
 * Simulates loading the products that can be bought. After a one-second pause it writes a fixed
 * list of three CarWashItem groups into the view model's shared UI state in a single update, so
 * collectors get the whole list at once.
 */
package app.carwash

import carwash.CarWashItem
import carwash.CarWashProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Holds the view model only to reach its state flow. Invoking the same instance again rewrites the
 * same list.
 */
class ProductGroupsLoader(
    private val viewModel: CarWashViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The caller's coroutine resumes only after the list is written. If that coroutine is
        // cancelled during the delay, the state is left unchanged.
        delay(1000)

        // update runs its lambda again if another writer changes the state at the same time, so
        // the copy is built from the latest value and does not overwrite fields set by the other
        // loaders.
        viewModel._uiState.update {
            // buyCarWashLoading is cleared in the same copy that sets buyCarWashCodeList, so
            // observers never see loading finished with the old list. Mask 65526 (0xFFF6) replaces
            // only those two.
            CarWashUiState.copy(
                it as CarWashUiState, false, false, false,
                listOf(
                    CarWashItem(
                        "Perfect Tornado",
                        listOf(
                            CarWashProduct(
                                "29,00",
                                "29",
                                null,
                                1
                            ),
                        )
                    ),
                    CarWashItem(
                        "Perfect Tornado",
                        listOf(
                            CarWashProduct(
                                "29,00",
                                null,
                                1,
                                4
                            ),
                            CarWashProduct(
                                "69,00",
                                "18,00",
                                3
                            ),
                            CarWashProduct(
                                "69,00",
                                "46,00",
                                5
                            )
                        )
                    ),
                    CarWashItem(
                        "whatever",
                        listOf(
                            CarWashProduct(
                                "55,00",
                                "11",
                                null,
                                1
                            ),
                        )
                    )
                ), null, null, null, null, null, false, false, "", false, false, false, 65526
            )
        }
    }
}
