package app.consent

import app.onboarding.UpdateMarketingPermissionSuccess
import app.onboarding.UserResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls onSuccess once the marketing permissions are saved; every other result is ignored.
 */
class ConsentCallbackCollector(
    val onSuccess: () -> Unit,
) : FlowCollector<UserResult> {
    override suspend fun emit(value: UserResult) {
        if (value == UpdateMarketingPermissionSuccess.INSTANCE) this.onSuccess()
    }
}
