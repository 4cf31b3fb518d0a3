package db;

import callbacks.MultiCallback;
import settings.SettingsStore;

/** What the application receives at startup: the defaults, the settings store and the store callback. */
public final class StartupDependencies {
    public final StartupDefaults defaults;
    public final SettingsStore settingsStore;
    public final MultiCallback dataStoreCallback;

    public StartupDependencies(StartupDefaults defaults, SettingsStore settingsStore, MultiCallback dataStoreCallback) {
        this.defaults = defaults;
        this.settingsStore = settingsStore;
        this.dataStoreCallback = dataStoreCallback;
    }
}
