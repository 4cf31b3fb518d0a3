package app.carwash

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DiscountOptionsLoader(
    private val viewModel: CarWashViewModel
) {
    suspend fun load() {
        // There is a fixed one-second pause. The loading flag and the list change in the same
        // copy.
        delay(1000)

        viewModel.uiState.update {
            it.copy(
                validwashcodesloading = false,
                validwashcodes = buildList {
                    // Yields 20 entries with codes "1" to "20", for example code "7" with name
                    // "7-Perfect Tornado -50%".
                    for (i in 1..20) {
                        add(
                            ValidWashCode(
                                code = i.toString(),
                                name = "$i-Perfect Tornado -50%"
                            )
                        )
                    }
                }
            )
        }
    }
}
