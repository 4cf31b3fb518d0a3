package app.settings;

import J8.U_2;
import J8.a0_2;
import J8.n0_2;

import androidx.lifecycle.c0_2;

import java.util.Locale;

import app.core.CoreHolder;
import app.datastore.RegistrationStatus;
import app.places.AuthSessionRepository;
import app.refuel2.DarkModeSetting;
import app.util.MultiHandler;
import db.ConfigRepository;
import F0.AppConfig;
import P9.MarketingCloudRepository;
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

/**
 * Holds the settings state. The constructor launches ThemeSyncCoroutine, SettingsSetupCoroutine
 * and SettingsLoadCoroutine, in that order.
 */
public final class SettingsViewModel extends c0_2 {
    public final AppConfig appConfig;
    public final ConfigRepository accountRepository;
    public final CoreHolder analyticsTracker;
    public final MultiHandler notificationRepository;
    public final DarkModeSetting apiKeyProvider;
    public final DarkModeSetting localeProvider;
    public final MarketingCloudRepository marketingCloudRepository;
    public final CoreHolder featureManager;
    public final AuthSessionRepository sharedPrefs;

    public final n0_2 uiState;

    public final U_2 uiStateFlow;

    public SettingsViewModel(AppConfig appConfig, ConfigRepository configRepository, CoreHolder coreHolder, MultiHandler multiHandler, DarkModeSetting darkModeSetting, DarkModeSetting darkModeSetting2, MarketingCloudRepository marketingCloudRepository, CoreHolder coreHolder2, AuthSessionRepository authSessionRepository) {
        o7.b_2.z(marketingCloudRepository, "marketingCloudRepository");
        this.appConfig = appConfig;
        this.accountRepository = configRepository;
        this.analyticsTracker = coreHolder;
        this.notificationRepository = multiHandler;
        this.apiKeyProvider = darkModeSetting;
        this.localeProvider = darkModeSetting2;
        this.marketingCloudRepository = marketingCloudRepository;
        this.featureManager = coreHolder2;
        this.sharedPrefs = authSessionRepository;
        // The default locale is read once, at construction. A later change to the default does not
        // update this state through this line.
        Locale locale = Locale.getDefault();
        o7.b_2.y(locale, "getDefault(...)");
        // The same DARK value fills both the current and the selected theme, so the two start
        // equal.
        CustomAppTheme customAppTheme = CustomAppTheme.DARK;
        e7.w_2 emptyList = e7.w_2.d;
        RegistrationStatus registrationStatus = RegistrationStatus.NONE;
        // appVersion starts empty until ThemeSyncCoroutine copies it from appConfig.
        this.uiState = a0_2.c(new SettingsUiState("", locale, false, customAppTheme, customAppTheme, emptyList, registrationStatus));
        this.uiStateFlow = new U_2(uiState);
        b5.b_2.b0(k5.b_2.H(this), null, null, new ThemeSyncCoroutine(this, null), 3);
        b5.b_2.b0(k5.b_2.H(this), null, null, new SettingsSetupCoroutine(this, null), 3);
        b5.b_2.b0(k5.b_2.H(this), null, null, new SettingsLoadCoroutine(this, null), 3);
    }
}
