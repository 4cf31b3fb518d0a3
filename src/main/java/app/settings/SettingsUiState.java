/*
 * Holds the settings screen's version text, locale, theme choice, dialog flag, account type and
 * locale list as one value with final fields. Updates go through the static copy, whose mask picks
 * which fields keep their old value. The theme coroutines run copy in compareAndSet loops on
 * SettingsViewModel.uiState. Since the six reference fields are checked non-null on construction,
 * hashCode calls their hashCode with no null handling.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;
import java.util.Locale;

import app.datastore.RegistrationStatus;
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

/**
 * Immutable settings state. Every field except showThemeDialog goes through Intrinsics.checkNotNullParameter in the
 * constructor.
 */
public final class SettingsUiState {
    public final String appVersion;
    public final Locale selectedLocale;
    /**
     * The only primitive field. ThemeDialogToggleCoroutine flips it.
     */
    public final boolean showThemeDialog;
    public final CustomAppTheme currentCustomAppTheme;
    /**
     * The theme chosen in the dialog before confirmation. ThemeSelectCoroutine sets it, and
     * ThemeDialogToggleCoroutine resets it to currentCustomAppTheme.
     */
    public final CustomAppTheme selectedCustomAppTheme;
    public final List supportedLocales;
    public final RegistrationStatus userAccountType;

    public SettingsUiState(String appVersion, Locale selectedLocale, boolean showThemeDialog, CustomAppTheme currentCustomAppTheme, CustomAppTheme selectedCustomAppTheme, List supportedLocales, RegistrationStatus userAccountType) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(selectedLocale, "selectedLocale");
        Intrinsics.checkNotNullParameter(currentCustomAppTheme, "currentCustomAppTheme");
        Intrinsics.checkNotNullParameter(selectedCustomAppTheme, "selectedCustomAppTheme");
        Intrinsics.checkNotNullParameter(supportedLocales, "supportedLocales");
        Intrinsics.checkNotNullParameter(userAccountType, "userAccountType");
        this.appVersion = appVersion;
        this.selectedLocale = selectedLocale;
        this.showThemeDialog = showThemeDialog;
        this.currentCustomAppTheme = currentCustomAppTheme;
        this.selectedCustomAppTheme = selectedCustomAppTheme;
        this.supportedLocales = supportedLocales;
        this.userAccountType = userAccountType;
    }

    /**
     * Each set bit in mask keeps the field from state, and each clear bit takes the matching new
     * argument. Bits follow constructor order, 1 for appVersion up to 64 for userAccountType, so
     * 127 keeps everything. Example: ThemeSelectCoroutine passes 111, which is 127 minus 16, so
     * only selectedCustomAppTheme is replaced. ThemeSyncCoroutine passes 126, 127 minus 1, so only
     * appVersion is replaced.
     */
    public static SettingsUiState copy(SettingsUiState state, String newAppVersion, Locale newSelectedLocale, boolean newShowThemeDialog, CustomAppTheme newCurrentCustomAppTheme, CustomAppTheme newSelectedCustomAppTheme, List newSupportedLocales, RegistrationStatus newUserAccountType, int mask) {
        String appVersion = (mask & 1) != 0 ? state.appVersion : newAppVersion;
        Locale selectedLocale = (mask & 2) != 0 ? state.selectedLocale : newSelectedLocale;
        boolean showThemeDialog = (mask & 4) != 0 ? state.showThemeDialog : newShowThemeDialog;
        CustomAppTheme currentCustomAppTheme = (mask & 8) != 0 ? state.currentCustomAppTheme : newCurrentCustomAppTheme;
        CustomAppTheme selectedCustomAppTheme = (mask & 16) != 0 ? state.selectedCustomAppTheme : newSelectedCustomAppTheme;
        List supportedLocales = (mask & 32) != 0 ? state.supportedLocales : newSupportedLocales;
        RegistrationStatus userAccountType = (mask & 64) != 0 ? state.userAccountType : newUserAccountType;
        // Makes a null state fail even when mask is 0 and no field was read from it.
        state.getClass();
        // The checks run on the resolved values. A null passed where the bit is set is replaced by
        // the old value and never checked, while a clear bit with a null argument fails here.
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(selectedLocale, "selectedLocale");
        Intrinsics.checkNotNullParameter(currentCustomAppTheme, "currentCustomAppTheme");
        Intrinsics.checkNotNullParameter(selectedCustomAppTheme, "selectedCustomAppTheme");
        Intrinsics.checkNotNullParameter(supportedLocales, "supportedLocales");
        Intrinsics.checkNotNullParameter(userAccountType, "userAccountType");
        return new SettingsUiState(appVersion, selectedLocale, showThemeDialog, currentCustomAppTheme, selectedCustomAppTheme, supportedLocales, userAccountType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) o;
        String str = settingsUiState.appVersion;
        if (!Intrinsics.areEqual(this.appVersion, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedLocale, settingsUiState.selectedLocale)) {
            return false;
        }
        if (this.showThemeDialog != settingsUiState.showThemeDialog) {
            return false;
        }
        if (this.currentCustomAppTheme != settingsUiState.currentCustomAppTheme) {
            return false;
        }
        if (this.selectedCustomAppTheme != settingsUiState.selectedCustomAppTheme) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportedLocales, settingsUiState.supportedLocales)) {
            return false;
        }
        return this.userAccountType == settingsUiState.userAccountType;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31. The nesting looks different,
        // but it evaluates to the same value as the usual left-to-right chain, so states that
        // equals accepts hash alike.
        int hashCode = this.appVersion.hashCode();
        int iF = (((this.selectedLocale.hashCode() + (hashCode * 31)) * 31) + Boolean.hashCode(this.showThemeDialog)) * 31;
        return this.userAccountType.hashCode() + (((this.selectedCustomAppTheme.hashCode() + ((this.currentCustomAppTheme.hashCode() + iF) * 31)) * 31) + this.supportedLocales.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "SettingsUiState(appVersion=" + this.appVersion + ", selectedLocale=" + this.selectedLocale + ", showThemeDialog=" + this.showThemeDialog + ", currentCustomAppTheme=" + this.currentCustomAppTheme + ", selectedCustomAppTheme=" + this.selectedCustomAppTheme + ", supportedLocales=" + this.supportedLocales + ", userAccountType=" + this.userAccountType + ")";
    }
}
