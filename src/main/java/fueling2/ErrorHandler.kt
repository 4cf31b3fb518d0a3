package fueling2

import android.util.Log

/**
 * Handles an error of the status polling: it is logged and polling has ended.
 */
class ErrorHandler(viewModel: FuelingViewModel, error: Throwable) {
    init {
        Log.e(FuelingViewModel.TAG, "Fueling status polling failed", error)
        viewModel.pollingJob = null
    }
}
