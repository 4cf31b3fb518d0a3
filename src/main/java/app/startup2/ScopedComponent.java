/*
 * A service-level component that only keeps a reference to its parent AppComponent.
 */
package app.startup2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ScopedComponent implements GeneratedComponent, ServiceComponent {
    public final AppComponent parent;

    public ScopedComponent(AppComponent parent) {
        this.parent = parent;
    }
}
