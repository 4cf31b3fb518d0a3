package app.carwash

import carwash.DiscountCode
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TextLengthHintUpdater(
    private val viewModel: CarWashViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The discount loading flag is set first and stays set for the 2.5-second delay below.
        // Mask 63487 (0xF7FF) replaces only isDiscountLoading.
        viewModel._uiState.update {
            CarWashUiState.copy(it as CarWashUiState, false, false, false, null, null, null, null, null, null, false, true, "", false, false, false, 63487)
        }

        delay(2500)

        viewModel._uiState.update {
            // The entered code is read from the current state value, not from the lambda argument.
            val shouldShowAdd: Boolean = (viewModel._uiState.value as CarWashUiState).discountCode.length < 2
            val shouldShowSubScore: Boolean = (viewModel._uiState.value as CarWashUiState).discountCode.length > 1

            val code = (viewModel._uiState.value as CarWashUiState).discountCode

            val discountHint = DiscountCode(
                code,
                Random.nextInt(),
            )

            // Mask 53759 (0xD1FF) replaces activeDiscountCode, showDiscountError, isDiscountLoading
            // and isValidDiscountCode.
            CarWashUiState.copy(
                it as CarWashUiState, false, false, false, null, null, null, null, null,
                discountHint,
                shouldShowAdd,
                false,
                "",
                shouldShowSubScore,
                false, false, 53759
            )
        }
    }
}
