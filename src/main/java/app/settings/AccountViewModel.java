/*
 * Holds the account screen's RegistrationState in a MutableStateFlow, exposed read-only as
 * uiStateFlow. The constructor sets an initial state and at once launches LogoutLambda in
 * viewModelScope, so that work starts as soon as the view model exists and is cancelled when the
 * scope is cleared. loadInboxMessages reads the inbox messages synchronously on the calling thread
 * and hands the list to LoadInboxMessagesCoroutine.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import java.util.List;

import app.home.MarketingCloudRepository;
import app.places.AuthSessionRepository;

public final class AccountViewModel extends ViewModel {
    public final AuthSessionRepository userPreferences;
    public final MarketingCloudRepository marketingCloudRepository;
    public final MutableStateFlow<RegistrationState> uiState;
    public final StateFlow<RegistrationState> uiStateFlow;

    public AccountViewModel(AuthSessionRepository userPreferences, MarketingCloudRepository marketingCloudRepository) {
        // Only marketingCloudRepository is null-checked. userPreferences is stored without a
        // check.
        Intrinsics.checkNotNullParameter(marketingCloudRepository, "marketingCloudRepository");
        this.userPreferences = userPreferences;
        this.marketingCloudRepository = marketingCloudRepository;
        this.uiState = StateFlowKt.MutableStateFlow(new RegistrationState(false, null, true, EmptyList.INSTANCE, null, false));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutLambda(this));
    }

    /**
     * Repeated calls start separate coroutines, each with the list read at the moment of that
     * call.
     */
    public final void loadInboxMessages() {
        List messages;
        InboxMessageManager inboxMessageManager = this.marketingCloudRepository.inboxMessageManager;
        if (inboxMessageManager != null) {
            messages = inboxMessageManager.getMessages();
            // Fails with an exception if the manager returns null, so a null list never reaches
            // the coroutine from this branch.
            Intrinsics.checkNotNullExpressionValue(messages, "getMessages(...)");
        } else {
            // Without a manager, EmptyList.INSTANCE is passed, so the coroutine always gets a list and never
            // null.
            messages = EmptyList.INSTANCE;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInboxMessagesCoroutine(this, messages));
    }
}
