package app.startup2;

import callbacks.MultiCallback;
import components.ComponentProvider;
import db.StartupDefaults;
import db.StartupDependencies;
import holders.ComponentHolder;
import se.st1.st1mobility.MainApplication;
import settings.SettingsStore;
import storage.DataStoreHandle;

/**
 * Application base that builds the startup dependencies from the generated component and assigns
 * them before the base class setup runs.
 */
public abstract class DependencyApplication extends CoreApplication implements ComponentProvider {
    public boolean initialized = false;
    public final ComponentHolder componentHolder = new ComponentHolder(new MultiCallback(11, this));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag is set before the work, so a repeated onCreate skips building a second set of
        // dependencies.
        if (!this.initialized) {
            this.initialized = true;
            // Injects the application's startup dependencies once, before the base setup runs
            AppComponent component = (AppComponent) this.componentHolder.generatedComponent();
            // This cast holds only when the running application is a MainApplication; any other
            // subclass fails here with ClassCastException.
            CoreApplication application = (MainApplication) this;
            AppComponentImpl componentImpl = (AppComponentImpl) component;
            StartupDefaults defaults = new StartupDefaults();
            DataStoreHandle dataStore = (DataStoreHandle) componentImpl.dataStoreProvider.get();
            SettingsStore settingsStore = new SettingsStore();
            settingsStore.dataStore = dataStore;
            // The provider is queried a second time, separately from the settings store's handle,
            // for the callback.
            DataStoreHandle callbackDataStore = (DataStoreHandle) componentImpl.dataStoreProvider.get();
            MultiCallback dataStoreCallback = new MultiCallback(callbackDataStore);
            application.dependencies = new StartupDependencies(defaults, settingsStore, dataStoreCallback);
        }
        // Always runs, and only after the dependencies are assigned.
        super.onCreate();
    }
}
