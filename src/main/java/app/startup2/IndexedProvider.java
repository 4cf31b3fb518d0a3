package app.startup2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The providers of AppComponent: binding index i is built by ServiceProvider's branch i, once; the
 * same object is handed out on every later get().
 */
public final class IndexedProvider {
    private IndexedProvider() {
    }

    public static Provider create(AppComponent component, int id) {
        return DoubleCheck.provider((Provider<Object>) new ServiceProvider(component, id)::get);
    }
}
