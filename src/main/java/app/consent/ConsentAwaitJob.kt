package app.consent

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class ConsentAwaitJob(
    val preferences: BottomSheetScaffoldState,
) {
    /**
     * Suspends while the phone sheet expands, the same call the submit button launches.
     */
    suspend fun run() {
        this.preferences.bottomSheetState.expand()
    }
}
