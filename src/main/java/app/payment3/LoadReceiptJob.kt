package app.payment3

import app.receipt.MonthBoundsHelper
import base.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the receipts of one month (from its first to its last millisecond, UTC) into the tab at
 * index.
 */
class LoadReceiptJob(
    private val viewModel: ReceiptsViewModel,
    private val yearMonth: YearMonth,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A reload (InitializeReceipts, ReloadReceipts) sets loading before the tab is selected, so
        // then the month is fetched again even when its receipts are cached.
        val forceRefresh = (viewModel.uiState.value as ReceiptUiState).loading
        // Mask 59 takes month and year from the arguments.
        viewModel.uiState.update {
            ReceiptUiState.copy(it as ReceiptUiState, false, null, yearMonth.month, null, null, 0, yearMonth.year, 59)
        }
        val from = MonthBoundsHelper.monthBoundary(yearMonth.year, yearMonth.month, true).toString()
        val to = MonthBoundsHelper.monthBoundary(yearMonth.year, yearMonth.month, false).toString()
        viewModel.receiptFileService.repository
            .getReceipts(yearMonth.year, yearMonth.month, forceRefresh, from, to)
            .collect(ReceiptEntryCollector(viewModel, index))
    }
}
