package app.onboarding

import action.AccountAction

class StateResetCollector(private val owner: LoginViewModel) {

    suspend fun collect() {
        // Suspends for as long as the events flow runs, ignoring every other action.
        owner.dispatcher.events.asFlow().collect { action ->
            if (action is AccountAction.StateResetAction) owner.uiState.emit(LoginUiState())
        }
    }
}
