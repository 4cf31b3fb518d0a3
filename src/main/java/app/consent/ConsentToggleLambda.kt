/*
 * Acts as a switch callback that builds a full UpdateMarketingPermissions from the one toggled
 * value plus the other value read from uiState, then passes it to onChange. For kind 0, value
 * false and smsOptIn true, it sends (false, true).
 */
package app.consent

import app.onboarding.PhoneUiState
import app.onboarding.UpdateMarketingPermissions

// kind 0 toggles the e-mail permission, any other kind the SMS permission.
class ConsentToggleLambda(arg0: (UpdateMarketingPermissions) -> Unit, arg1: PhoneUiState, arg2: Int) : (Boolean) -> Unit {
    val kind: Int
    val onChange: (UpdateMarketingPermissions) -> Unit
    val uiState: PhoneUiState

    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                (onChange)(UpdateMarketingPermissions(value, (uiState).smsOptIn))
            }
            else -> {
                (onChange)(UpdateMarketingPermissions((uiState).emailOptIn, value))
            }
        }
    }
    init {
        kind = arg2
        onChange = arg0
        uiState = arg1
    }
}
