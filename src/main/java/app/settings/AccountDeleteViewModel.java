package app.settings;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import J8.T_2;
import J8.U_2;
import J8.Z_2;


import db.UserLocaleSync;

/**
 * Deletion starts out not loading. eventFlow wraps eventChannel for readers.
 */
public final class AccountDeleteViewModel extends ViewModel {
    public final UserLocaleSync accountRepository;
    public final MutableStateFlow uiState;
    public final U_2 uiStateFlow;
    public final Z_2 eventChannel;
    public final T_2 eventFlow;

    public AccountDeleteViewModel(UserLocaleSync userLocaleSync) {
        this.accountRepository = userLocaleSync;
        this.uiState = StateFlowKt.MutableStateFlow(new AccountDeleteUiState(false));
        this.uiStateFlow = new U_2(uiState);
        this.eventChannel = a0_2.b(0, 0, null, 7);
        this.eventFlow = new T_2(eventChannel);
    }
}
