package app.startup2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import payment.EntryPointLookup;

public abstract class BaseHiltActivity extends ComponentActivity
    implements E6.b_2 {
  /**
   * volatile is required for the double-checked locking in componentManager(). Without it, another
   * thread could see the reference before the manager is fully constructed.
   */
  public volatile C6.b_2 componentManager;
  public final Object componentLock = new Object();
  public C6.h_2 viewModelComponent;
  public boolean injected;

  public BaseHiltActivity() {
    super();
    injected = false;
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new g.k_2(this, 1));
  }

  @Override
  public final Object i() {
    return componentManager().i();
  }

  /**
   * Creates the manager at most once. The second null check inside the lock stops two threads that
   * both passed the first check from each creating one.
   */
  public final C6.b_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new C6.b_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof E6.b_2) {
        C6.f_2 g1 = componentManager().g;
  ComponentActivity d = g1.d;
  viewModelComponent = ((C6.d_2) new g.c_2(d,
          new B6.c_2(1,g1, g1.e)).o(C6.d_2.class)).e;
  // Sets the extras only when none are present, so existing extras are kept.
  if (viewModelComponent.a == null) {
    viewModelComponent.a = getDefaultViewModelCreationExtras();
  }
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelFactory = super.getDefaultViewModelProviderFactory();
    ActivityEntryComponent entryPoint = (ActivityEntryComponent) (B6.a_2) EntryPointLookup.lookup(B6.a_2.class, this);
    F6.c_2 viewModelFactories = entryPoint.a();
    ServiceHolder viewModelComponentBuilder = entryPoint.serviceHolder;
    AppComponent singletonComponent = entryPoint.singletonComponent;
    com.google.firebase.messaging.t_2 combinedFactory =
            new com.google.firebase.messaging.t_2(singletonComponent, viewModelComponentBuilder, 0);
    // Fails here on a null default factory instead of inside the wrapper.
    defaultViewModelFactory.getClass();
    return new B6.f_2(viewModelFactories, defaultViewModelFactory, combinedFactory);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clears the extras when the activity is destroyed, so the component no longer holds them.
    if (viewModelComponent != null) {
      viewModelComponent.a = null;
    }
  }

}
