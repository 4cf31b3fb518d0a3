package app.carwash

import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TextLengthHintUpdater(
    private val viewModel: CarWashViewModel
) {
    suspend fun update() {
        // The hint timer is shown first and stays visible for the 2.5-second delay below.
        viewModel.uiState.update {
            it.copy(
                hinttimervisible = true,
            )
        }

        delay(2500)

        viewModel.uiState.update {
            // The entered code is read from the current state value, not from the lambda argument.
            val shouldShowAdd: Boolean = viewModel.uiState.value.enteredcode.length < 2
            val shouldShowSubScore: Boolean = viewModel.uiState.value.enteredcode.length > 1

            val code = viewModel.uiState.value.enteredcode

            val discountHint = DiscountCode(
                content = code,
                scoreBig = Random.nextInt(),
            )

            it.copy(
                addbuttonvisible = shouldShowAdd,
                scorevisible = shouldShowSubScore,
                hinttimervisible = false,
                discountCode = discountHint
            )
        }
    }
}
