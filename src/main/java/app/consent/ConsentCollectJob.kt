/*
 * Feeds every UserResult from the shared flow to a ConsentCallbackCollector holding onSuccess;
 * this collection never completes normally.
 */
package app.consent

import app.onboarding.UserResult
import kotlinx.coroutines.flow.SharedFlow

class ConsentCollectJob(
    val repository: SharedFlow<UserResult>,
    val onSuccess: () -> Unit,
) {
    suspend fun run() {
        this.repository.collect(ConsentCallbackCollector(this.onSuccess))
    }
}
