/*
 * Chooses how a view model is created by whether its class is a key of viewModelClasses. Mapped
 * classes go to the kind 0 ViewModelFactory built in the constructor, and all others go to
 * fallbackFactory. createFactory builds the map and that factory's argument from the entry point
 * found on the activity.
 */
package app.viewmodel;

import androidx.activity.p_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;

import app.components.ViewModelScopeBuilder;
import app.entry.EntryPointLookup;
import app.lifecycle.ModelExtras;
import app.startup2.KeyedMapProvider;

import com.google.firebase.messaging.t_2;

import java.util.Map;

public final class DelegatingViewModelFactory implements g0_2 {

    public static final e0_2 VIEW_MODEL_KEY = new e0_2();

    public final Map viewModelClasses;
    public final g0_2 fallbackFactory;
    public final ViewModelFactory assistedFactory;

    public DelegatingViewModelFactory(Map viewModelClasses, g0_2 fallbackFactory, ViewModelScopeBuilder assistedFactoryProvider) {
        this.viewModelClasses = viewModelClasses;
        this.fallbackFactory = fallbackFactory;
        // Passes this factory as owner; the kind 0 branch reads only arg, into which it stores the
        // saved state handle and closeables.
        this.assistedFactory = new ViewModelFactory(0, this, assistedFactoryProvider);
    }

    /**
     * Creates a factory from the entry point of the given activity. Classes that are not in the
     * entry point's key map are created by {@code defaultFactory}.
     */
    public static DelegatingViewModelFactory createFactory(
            p_2 activity, g0_2 defaultFactory) {
        KeyedMapProvider hiltEntryPoint =
                (KeyedMapProvider) (ViewModelComponent) EntryPointLookup.get(ViewModelComponent.class, activity);
        return new DelegatingViewModelFactory(
                hiltEntryPoint.createKeyMap(),
                defaultFactory,
                new t_2(hiltEntryPoint.root, hiltEntryPoint.child, 0));
    }

    @Override
    public c0_2 a(Class modelClass) {
        // Mapped classes need the extras that carry saved state and the creation callback, so this
        // overload without extras always throws for them.
        if (viewModelClasses.containsKey(modelClass)) {
            assistedFactory.getClass();
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }
        return fallbackFactory.a(modelClass);
    }

    @Override
    public c0_2 b(Class modelClass, ModelExtras extras) {
        if (viewModelClasses.containsKey(modelClass)) {
            return assistedFactory.b(modelClass, extras);
        }
        return fallbackFactory.b(modelClass, extras);
    }
}
