/*
 * Connects an activity to Hilt. The component manager is created lazily, and component creation
 * runs once a context is available. In onCreate it prepares the saved-state holder that view
 * models rely on, and onDestroy clears it. The view-model factory it returns looks up the Hilt
 * view-model providers by class and falls back to the activity's default factory.
 */
package app.startup2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseHiltActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public SavedStateHandleHolder viewModelComponent;
  public boolean injected;

  public BaseHiltActivity() {
    super();
    injected = false;
    // inject() runs when ComponentActivity dispatches context availability during super.onCreate,
    // so the component exists before the rest of onCreate runs.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Builds the activity's component once; the activity itself has no injected members. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ScreenEntryPoint) generatedComponent()).getClass();
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field plus componentLock means only one manager is
    // created, even if two threads arrive at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set up only when the application hosts a Hilt component. Extras are set only
    // while the holder reports itself invalid.
    if (getApplication() instanceof GeneratedComponentManager) {
  viewModelComponent = componentManager().getSavedStateHandleHolder();
  if (viewModelComponent.isInvalid()) {
    viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
  }
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelFactory = super.getDefaultViewModelProviderFactory();
    // The entry point is cast to KeyedMapProvider so that its child and root fields can be read
    // alongside the view-model keys.
    KeyedMapProvider entryPoint = (KeyedMapProvider) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
    java.util.Map viewModelFactories = entryPoint.getViewModelKeys();
    ChildComponent viewModelComponentBuilder = entryPoint.child;
    AppComponent singletonComponent = entryPoint.root;
    ViewModelCBuilder combinedFactory =
            new ViewModelCBuilder(singletonComponent, viewModelComponentBuilder);
    // getClass() throws NullPointerException if the default factory is null, before that factory
    // is handed to HiltViewModelFactory.
    defaultViewModelFactory.getClass();
    return new HiltViewModelFactory(viewModelFactories, defaultViewModelFactory, combinedFactory);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder stays null when onCreate skipped setup because the application was not a
    // GeneratedComponentManager.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }

}
