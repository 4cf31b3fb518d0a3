package app.settings;

import J8.U_2;
import J8.a0_2;
import J8.n0_2;

import androidx.lifecycle.c0_2;

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import java.util.List;

import P9.MarketingCloudRepository;
import app.places.AuthSessionRepository;

/**
 * Launches LogoutLambda from the constructor, so it runs once for each instance.
 */
public final class AccountViewModel extends c0_2 {
    public final AuthSessionRepository userPreferences;
    public final MarketingCloudRepository marketingCloudRepository;
    public final n0_2 uiState;
    public final U_2 uiStateFlow;

    public AccountViewModel(AuthSessionRepository userPreferences, MarketingCloudRepository marketingCloudRepository) {
        o7.b_2.z(marketingCloudRepository, "marketingCloudRepository");
        this.userPreferences = userPreferences;
        this.marketingCloudRepository = marketingCloudRepository;
        this.uiState = a0_2.c(new RegistrationState(false, null, true, e7.w_2.d, null, false));
        this.uiStateFlow = new U_2(uiState);
        b5.b_2.b0(k5.b_2.H(this), null, null, new LogoutLambda(this, null), 3);
    }

    public final void loadInboxMessages() {
        List messages;
        // Read the manager once, so the null check and getMessages() use the same reference.
        InboxMessageManager inboxMessageManager = this.marketingCloudRepository.inboxMessageManager;
        if (inboxMessageManager != null) {
            messages = inboxMessageManager.getMessages();
            o7.b_2.y(messages, "getMessages(...)");
        } else {
            // Without a manager, e7.w_2.d is passed, so the coroutine always gets a list and never
            // null.
            messages = e7.w_2.d;
        }
        b5.b_2.b0(k5.b_2.H(this), null, null, new LoadInboxMessagesCoroutine(this, messages, null), 3);
    }
}
