/*
 * Gathers the two values Hilt supplies for a view model, its saved state handle and its lifecycle,
 * and builds that view model's component from the application and retained components plus the
 * handle. Both setters must run before build().
 */
package app.startup2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds one view-model component (ActivityComponentImpl) per view model, with that view model's
 * saved state handle.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent singletonComponent;
    public final ChildComponent retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent singletonComponent, ChildComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is rejected at once, so a missing handle fails at the caller rather than at build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Both values are required. The handle is checked first, so when both are unset the handle
        // is the one reported, through IllegalStateException.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ActivityComponentImpl(singletonComponent, retainedComponent, savedStateHandle);
    }
}
