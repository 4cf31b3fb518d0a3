/*
 * Takes the service Hilt is injecting and builds a service component on the shared application
 * component; service(...) must come before build().
 */
package app.startup2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the service component (ScopedComponent) on the application component. */
public final class ScopedComponentBuilder implements ServiceComponentBuilder {
    public final AppComponent singletonComponent;
    public Service service;

    public ScopedComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ScopedComponentBuilder service(Service service) {
        // A null service throws here rather than later at build.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Without an earlier service(...) call this throws IllegalStateException instead of
        // building.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ScopedComponent(singletonComponent);
    }
}
