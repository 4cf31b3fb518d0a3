package app.carwash

import carwash.UsedWashCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DiscountItemsLoader(
    private val viewModel: CarWashViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is a fixed one-second pause before the codes appear. Until then,
        // usedCarWashCodesLoading keeps its previous value.
        delay(1000)

        viewModel._uiState.update {
            // Mask 65467 (0xFFBB) replaces usedCarWashCodesLoading and usedCarWashCodeList.
            CarWashUiState.copy(
                it as CarWashUiState, false, false, false, null, null,
                buildList {
                    // Yields 20 entries with codes "1" to "20", for example name "3-Perfect
                    // Tornado -50%".
                    for (i in 1..20) {
                        add(
                            UsedWashCode(
                                i.toString(),
                                "$i-Perfect Tornado -50%"
                            )
                        )
                    }
                }, null, null, null, false, false, "", false, false, false, 65467
            )
        }
    }
}
