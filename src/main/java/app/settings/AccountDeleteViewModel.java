/*
 * Owns the account-delete screen state and an event stream. uiState starts with loading false and
 * is exposed read-only as uiStateFlow, while AccountDeleteLoadingCoroutine writes to uiState
 * directly. eventChannel is exposed read-only as eventFlow.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;


import db.UserLocaleSync;

public final class AccountDeleteViewModel extends ViewModel {
    public final UserLocaleSync accountRepository;
    public final MutableStateFlow<AccountDeleteUiState> uiState;
    public final StateFlow<AccountDeleteUiState> uiStateFlow;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;

    public AccountDeleteViewModel(UserLocaleSync userLocaleSync) {
        this.accountRepository = userLocaleSync;
        this.uiState = StateFlowKt.MutableStateFlow(new AccountDeleteUiState(false));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        // No replay and no extra buffer, with SUSPEND: emit waits until every current subscriber
        // has taken the event, and an event emitted while nobody collects is lost.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(eventChannel);
    }
}
