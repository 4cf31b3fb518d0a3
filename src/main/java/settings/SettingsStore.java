package settings;

import androidx.datastore.core.DataStore;

/** The settings store; its data store is assigned after construction. */
public final class SettingsStore {
    public DataStore dataStore;
}
