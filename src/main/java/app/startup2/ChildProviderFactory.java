package app.startup2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ChildProviderFactory implements Provider {
    @Override // Provider
    public final Object get() {
        // Each call builds a new RetainedLifecycleImpl; this factory does not cache anything.
        return new RetainedLifecycleImpl();
    }
}
