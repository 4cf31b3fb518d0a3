package app.carwash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DiscountItemsLoader(
    private val viewModel: CarWashViewModel
) {
    suspend fun load() {
        // There is a fixed one-second pause before the codes appear. Until then,
        // usedwashcodesloading keeps its previous value.
        delay(1000)

        viewModel.uiState.update {
            it.copy(
                usedwashcodesloading = false,
                usedwashcodes = buildList {
                    // Yields 20 entries with codes "1" to "20", for example name "3-Perfect
                    // Tornado -50%".
                    for (i in 1..20) {
                        add(
                            UsedWashCode(
                                code = i.toString(),
                                name = "$i-Perfect Tornado -50%"
                            )
                        )
                    }
                },
            )
        }
    }
}
