/*
 * Takes the saved-state holder Hilt passes in when an activity's retained component is created,
 * then builds that component on the shared application component. The setter must be called before
 * build().
 */
package app.startup2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the activity-retained component (ChildComponent) on the application component. */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder throws NullPointerException here, so the failure shows at the call that
        // passed it.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException when the setter was never called.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ChildComponent(singletonComponent);
    }
}
