/*
 * Creates view models in one of two ways, chosen by kind. Kind 0 builds a per-model component from
 * the saved state in the extras. It then finds the model's provider by class name or its assisted
 * factory by class, checks that exactly one of them and a matching creation callback exist, and
 * ties the model's cleanup to a CloseableSet. Every other kind finds the Application behind arg, a
 * Context, and returns a RetainedComponentViewModel holding the extras and a new ChildComponent.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.U_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;

import app.assisted.AssistedFactoryMap;
import app.checks.Preconditions;
import app.collect.SizeChecks;
import app.components.ViewModelScopeBuilder;
import app.entry.EntryPointLookup;
import app.function.Function1;
import app.inject.InstanceProvider;
import app.lifecycle.ModelExtras;
import app.maps.KeyedMapBuilder;
import app.retained.ExtrasHolder;
import app.retained.RetainedComponentViewModel;
import app.retained.RetainedEntryPoint;
import app.startup2.ActivityComponentImpl;
import app.startup2.AppComponent;
import app.startup2.ChildComponent;

import com.google.firebase.messaging.t_2;

import java.io.Closeable;
import java.util.LinkedHashSet;

public final class ViewModelFactory implements g0_2 {

    /**
     * 0 selects the injected view model path; any other value builds the retained component
     * holder.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ViewModelFactory(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public c0_2 b(Class modelClass, ModelExtras extras) {
        switch (this.kind) {
            case 0:
                CloseableSet closeables = new CloseableSet();
                // The builder is shared state: d and e are overwritten on each call, so they hold
                // the latest saved state handle and closeable set.
                t_2 factory = (t_2) ((ViewModelScopeBuilder) arg);

                U_2 savedStateHandle = X_2.c(extras);
                factory.getClass();
                factory.d = savedStateHandle;
                factory.e = closeables;

                ActivityComponentImpl component =
                        new ActivityComponentImpl((AppComponent) factory.b, (ChildComponent) factory.c, savedStateHandle);
                ActivityComponentImpl modelsComponent = (ActivityComponentImpl)
                        (ViewModelMapEntryPoint) EntryPointLookup.get(ViewModelMapEntryPoint.class, component);
                modelsComponent.getClass();

                // The map is sized for exactly its 21 entries; a model class gets a provider only
                // if its getName() equals one of these keys.
                SizeChecks.checkNonNegative(21, "expectedSize");
                KeyedMapBuilder viewModelMap = new KeyedMapBuilder(21);
                viewModelMap.put("ib.d", modelsComponent.viewModelProvider1);
                viewModelMap.put("ib.m", modelsComponent.viewModelProvider2);
                viewModelMap.put("ib.o", modelsComponent.viewModelProvider3);
                viewModelMap.put("Ab.y", modelsComponent.viewModelProvider4);
                viewModelMap.put("Y9.i", modelsComponent.viewModelProvider5);
                viewModelMap.put("Ab.z", modelsComponent.viewModelProvider6);
                viewModelMap.put("ia.d", modelsComponent.viewModelProvider7);
                viewModelMap.put("wa.e", modelsComponent.viewModelProvider8);
                viewModelMap.put("wa.q", modelsComponent.viewModelProvider9);
                viewModelMap.put("wa.B", modelsComponent.viewModelProvider10);
                viewModelMap.put("Ca.j", modelsComponent.viewModelProvider11);
                viewModelMap.put("Ja.n", modelsComponent.viewModelProvider12);
                viewModelMap.put("Ja.E", modelsComponent.viewModelProvider13);
                viewModelMap.put("Na.c", modelsComponent.viewModelProvider14);
                viewModelMap.put("bb.h", modelsComponent.viewModelProvider15);
                viewModelMap.put("ib.s", modelsComponent.viewModelProvider16);
                viewModelMap.put("ib.A", modelsComponent.viewModelProvider17);
                viewModelMap.put("bb.n", modelsComponent.viewModelProvider18);
                viewModelMap.put("ib.L", modelsComponent.viewModelProvider19);
                viewModelMap.put("vb.f", modelsComponent.viewModelProvider20);
                viewModelMap.put("vb.r", modelsComponent.viewModelProvider21);

                // A null creator means the class name is not a key, for example any class outside
                // the 21 entries; it only causes an error below when there is no assisted factory
                // either.
                InstanceProvider creator = (InstanceProvider) viewModelMap.build().get(modelClass.getName());

                e0_2 key = DelegatingViewModelFactory.VIEW_MODEL_KEY;
                // The creation callback is read from the extras under the key shared with
                // DelegatingViewModelFactory, and is null when the caller supplied none.
                Function1 callback = (Function1) extras.entries.get(key);

                ((ViewModelMapEntryPoint) EntryPointLookup.get(ViewModelMapEntryPoint.class, component)).getClass();
                Object assistedMap = AssistedFactoryMap.ENTRIES.get(modelClass);

                c0_2 vm;
                // Wrapping closeAll defers it; closing this later runs CloseableSet.closeAll,
                // which must happen on the main thread.
                Closeable closeable = closeables::closeAll;

                // Exactly one source must apply. Without an assisted factory there must be a
                // provider and no callback; with one there must be a callback and no provider. Any
                // other mix throws.
                if (assistedMap == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class "
                                + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (creator == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.getName()
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    vm = (c0_2) creator.get();
                } else {
                    if (creator != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class "
                                + modelClass.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (callback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class "
                                + modelClass.getName()
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback receives the assisted factory entry and returns the model.
                    vm = (c0_2) callback.invoke(assistedMap);
                }

                // If vm.c is set, the closeable goes to the static c0_2.a instead of the set.
                // Otherwise it is added to vm.b under that set's lock, and it is not registered at
                // all when vm.b is null.
                if (vm.c) {
                    c0_2.a(closeable);
                } else {
                    LinkedHashSet set = vm.b;
                    if (set != null) {
                        synchronized (set) {
                            vm.b.add(closeable);
                        }
                    }
                }
                return vm;

            default:
                ExtrasHolder handle = new ExtrasHolder();
                // The extras are kept so the retained view model created below holds them.
                handle.extras = extras;

                Context context = (Context) arg;
                Preconditions.checkNotNull(context, "context");
                Context appContext = context.getApplicationContext();

                Application app;
                // getApplicationContext may return a wrapper rather than the Application; a null
                // result is not a ContextWrapper and ends in the exception below.
                if (appContext instanceof Application) {
                    app = (Application) appContext;
                } else {
                    // Unwrap context wrappers until the Application is reached.
                    Context current = appContext;
                    // The first pass tests appContext itself, so a non-wrapper that is not an
                    // Application throws at once; otherwise base contexts are followed until one
                    // is an Application.
                    do {
                        if (!(current instanceof ContextWrapper)) {
                            throw new IllegalStateException(
                                    "Could not find an Application in the given context: " + appContext);
                        }
                        current = ((ContextWrapper) current).getBaseContext();
                    } while (!(current instanceof Application));
                    app = (Application) current;
                }

                // The entry point is looked up on the Application, and its self component becomes
                // the parent of a new ChildComponent for each model created.
                AppComponent appCo = ((AppComponent) (RetainedEntryPoint)
                        EntryPointLookup.get(RetainedEntryPoint.class, app)).self;
                return new RetainedComponentViewModel(new ChildComponent(appCo), handle);
        }
    }
}
