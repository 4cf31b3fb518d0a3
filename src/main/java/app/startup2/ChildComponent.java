/*
 * Holds the activity-retained level under AppComponent: it keeps its parent, passes parent and
 * itself to ScreenComponentBuilder when asked for an activity component builder, and serves one
 * retained lifecycle per instance.
 */
package app.startup2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ChildComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponent parent;
    public final ChildComponent self;
    public final Provider provider;

    public ChildComponent(AppComponent parent) {
        this.parent = parent;
        this.self = this;
        // DoubleCheck keeps the first RetainedLifecycleImpl the factory builds, so every later get
        // on this component returns that same instance.
        this.provider = DoubleCheck.provider(new ChildProviderFactory());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call, sharing this component and its parent.
        return new ScreenComponentBuilder(parent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the provider is raw.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
