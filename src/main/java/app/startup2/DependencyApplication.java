/*
 * Application base that owns the generated component manager and, on the first onCreate, builds
 * StartupDependencies from defaults, a SettingsStore and a DataStore callback before
 * CoreApplication.onCreate runs. generatedComponent hands out the component from the same manager
 * the setup reads. The initialized flag keeps the dependency setup to a single run.
 */
package app.startup2;

import app.util.MultiHandler;
import androidx.datastore.core.DataStore;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import db.StartupDefaults;
import db.StartupDependencies;
import se.st1.st1mobility.MainApplication;
import settings.SettingsStore;

public abstract class DependencyApplication extends CoreApplication implements GeneratedComponentManager {
    public boolean initialized = false;
    /**
     * Built when the application object is constructed, so generatedComponent can serve the
     * component before onCreate runs.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new MultiHandler(11, this));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag is set before any setup step, so if a provider call below throws, the flag
        // stays true and a later onCreate skips the setup.
        if (!this.initialized) {
            this.initialized = true;
            // Injects the application's startup dependencies once, before the base setup runs
            AppComponent component = (AppComponent) this.componentHolder.generatedComponent();
            // The cast requires the runtime class to be MainApplication; any other subclass throws
            // ClassCastException here.
            CoreApplication application = (MainApplication) this;
            StartupDefaults defaults = new StartupDefaults();
            DataStore dataStore = (DataStore) component.provider15.get();
            SettingsStore settingsStore = new SettingsStore();
            settingsStore.dataStore = dataStore;
            // provider15 is read a second time; this DataStore goes to the callback, the first one
            // to the SettingsStore.
            DataStore callbackDataStore = (DataStore) component.provider15.get();
            MultiHandler dataStoreCallback = new MultiHandler(callbackDataStore);
            application.dependencies = new StartupDependencies(defaults, settingsStore, dataStoreCallback);
        }
        // Runs on every onCreate, whether or not the setup above ran.
        super.onCreate();
    }
}
