package app.payment3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData

/**
 * The first load of the receipt screens: the months that have receipts (the tabs), then the
 * receipts of the selected month. Without months loading ends here.
 */
class ProfileViewModel(private val viewModel: ReceiptsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val metadata = viewModel.receiptsRepository.repository.getReceiptMetaData()
        val months = if (metadata is Resource.Success) metadata.data else emptyList<ReceiptMetaData>()
        // Mask 124 takes loading and metadata from the arguments.
        viewModel.uiState.update {
            ReceiptUiState.copy(it as ReceiptUiState, months.isNotEmpty(), metadata, null, null, null, 0, 0, 124)
        }
        if (months.isNotEmpty()) {
            val index = (viewModel.uiState.value as ReceiptUiState).selectedTabIndex
            viewModel.selectTab(if (index < months.size) index else 0)
        }
    }
}
