package db;

import app.util.MultiHandler;
import settings.SettingsStore;

/** What the application receives at startup: the defaults, the settings store and the store callback. */
public final class StartupDependencies {
    public final StartupDefaults defaults;
    public final SettingsStore settingsStore;
    public final MultiHandler dataStoreCallback;

    public StartupDependencies(StartupDefaults defaults, SettingsStore settingsStore, MultiHandler dataStoreCallback) {
        this.defaults = defaults;
        this.settingsStore = settingsStore;
        this.dataStoreCallback = dataStoreCallback;
    }
}
