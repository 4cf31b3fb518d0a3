package app.startup2;

import android.app.Application;

import db.StartupDependencies;

/**
 * The application proper. DependencyApplication assigns its startup dependencies before this
 * class's onCreate runs.
 */
public abstract class CoreApplication extends Application {
    public StartupDependencies dependencies;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
