/*
 * Takes the activity Hilt is injecting and builds its component from the application component and
 * the retained component this builder was made with. activity(...) must be called before build().
 */
package app.startup2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the activity component (KeyedMapProvider) on the activity-retained component. */
public final class ScreenComponentBuilder implements ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final ChildComponent retainedComponent;
    public Activity activity;

    public ScreenComponentBuilder(AppComponent singletonComponent, ChildComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ScreenComponentBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here, at the caller.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException when no activity was set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new KeyedMapProvider(singletonComponent, retainedComponent);
    }
}
