package callbacks;

import app.startup2.AppComponent;
import app.startup2.DependencyApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * One class for several suppliers, picked by kind. Kind 11 builds the application's component; the
 * one-argument form supplies the object it was given.
 */
public final class MultiCallback implements ComponentSupplier {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(Object target) {
        this(0, target);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 11:
                // The component of the whole application, built on its context.
                return new AppComponent(new ApplicationContextModule((DependencyApplication) target));
            default:
                return target;
        }
    }
}
