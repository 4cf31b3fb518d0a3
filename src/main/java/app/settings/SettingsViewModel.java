/*
 * Drives the settings screen: it builds an initial SettingsUiState, starts three coroutines in
 * viewModelScope, and turns screen events from onEvent into further coroutines that rewrite
 * uiState. ThemeSyncCoroutine, ThemeSelectCoroutine and ThemeDialogToggleCoroutine update uiState
 * through compareAndSet loops over SettingsUiState.copy, each changing only the fields its mask
 * leaves clear, so concurrent updates to different fields do not overwrite each other. uiStateFlow
 * is the read-only view of the same state.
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

import android.content.Context;

import com.lokalise.sdk.Lokalise;

import java.util.Locale;

import app.core.CoreHolder;
import app.datastore.RegistrationStatus;
import app.places.AuthSessionRepository;
import app.refuel2.DarkModeSetting;
import repository.NotificationRepository;
import db.ConfigRepository;
import app.config.AppConfig;
import app.home.MarketingCloudRepository;
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

public final class SettingsViewModel extends ViewModel {
    public final AppConfig appConfig;
    public final ConfigRepository accountRepository;
    public final CoreHolder analyticsTracker;
    public final NotificationRepository notificationRepository;
    public final DarkModeSetting apiKeyProvider;
    public final DarkModeSetting localeProvider;
    public final MarketingCloudRepository marketingCloudRepository;
    public final CoreHolder featureManager;
    public final AuthSessionRepository sharedPrefs;

    public final MutableStateFlow<SettingsUiState> uiState;

    public final StateFlow<SettingsUiState> uiStateFlow;

    public SettingsViewModel(AppConfig appConfig, ConfigRepository configRepository, CoreHolder coreHolder, NotificationRepository multiHandler, DarkModeSetting darkModeSetting, DarkModeSetting darkModeSetting2, MarketingCloudRepository marketingCloudRepository, CoreHolder coreHolder2, AuthSessionRepository authSessionRepository) {
        // Only marketingCloudRepository is null-checked. The other eight dependencies are stored
        // as given.
        Intrinsics.checkNotNullParameter(marketingCloudRepository, "marketingCloudRepository");
        this.appConfig = appConfig;
        this.accountRepository = configRepository;
        this.analyticsTracker = coreHolder;
        this.notificationRepository = multiHandler;
        this.apiKeyProvider = darkModeSetting;
        this.localeProvider = darkModeSetting2;
        this.marketingCloudRepository = marketingCloudRepository;
        this.featureManager = coreHolder2;
        this.sharedPrefs = authSessionRepository;
        // Initial values: an empty appVersion, the JVM default locale, DARK for both current and
        // selected theme, an empty locale list and RegistrationStatus.NONE. ThemeSyncCoroutine
        // later replaces appVersion.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        CustomAppTheme customAppTheme = CustomAppTheme.DARK;
        EmptyList emptyList = EmptyList.INSTANCE;
        RegistrationStatus registrationStatus = RegistrationStatus.NONE;
        this.uiState = StateFlowKt.MutableStateFlow(new SettingsUiState("", locale, false, customAppTheme, customAppTheme, emptyList, registrationStatus));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        // The three coroutines are separate jobs started in this order and none waits for another,
        // so the state may pass through several intermediate values before all have written.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeSyncCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSetupCoroutine(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoadCoroutine(this));
    }

    /**
     * Handles what the settings screen reports. The theme dialog opens and closes through
     * ThemeDialogToggleCoroutine, a picked theme is kept by ThemeSelectCoroutine until confirmed,
     * and a picked language switches the translations and is stored.
     */
    public final void onEvent(SettingsEvent event) {
        // Show and dismiss run the same flip, so a show that arrives while the dialog is open
        // closes it. The current flag decides the result, not the event type.
        if (event instanceof SettingsEvent.OnShowThemeDialog || event instanceof SettingsEvent.OnDismissThemeDialog) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeDialogToggleCoroutine(this, null));
        } else if (event instanceof SettingsEvent.OnSelectTheme) {
            // The picked theme is taken from the event when the coroutine is created.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeSelectCoroutine(this, ((SettingsEvent.OnSelectTheme) event).getTheme(), null));
        } else if (event instanceof SettingsEvent.OnConfirmTheme) {
            // The toggle is launched right after this one and does not wait for
            // ThemeConfirmCoroutine to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeConfirmCoroutine(this));
            // Closing the dialog resets the selection to the current theme until the stored one arrives.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeDialogToggleCoroutine(this, null));
        } else if (event instanceof SettingsEvent.OnSelectLocale) {
            Context context = ((SettingsEvent.OnSelectLocale) event).getContext();
            Locale locale = ((SettingsEvent.OnSelectLocale) event).getLocale();
            // The locale is set synchronously on the calling thread before the save is launched,
            // so translations switch even if the save later fails or is cancelled.
            Lokalise.setLocale(locale.getLanguage(), locale.getCountry(), locale.getVariant(), context);
            // LocaleSaveCoroutine receives the same Locale object that was passed to setLocale.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocaleSaveCoroutine(this, locale));
        }
        // The notification statuses need nothing here: the switch reads the system setting itself.
    }
}
