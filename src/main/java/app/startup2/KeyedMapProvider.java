package app.startup2;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class KeyedMapProvider implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, ScreenEntryPoint {
    public final AppComponent root;
    public final ChildComponent child;

    public KeyedMapProvider(AppComponent root, ChildComponent child) {
        this.root = root;
        this.child = child;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder(root, child);
    }

    /**
     * The view models built through the view-model component, keyed by class name; the view-model
     * factory builds these and leaves every other class to the default factory.
     */
    @Override
    public final Map getViewModelKeys() {
        // Both the size check and the builder capacity use 19, one per key added below. Adding or
        // removing a key should keep these two numbers matched.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
        // Every key maps to the same Boolean.TRUE instance, and all 19 keys are distinct.
        Boolean enabled = Boolean.TRUE;
        builder.put("account.SessionViewModel", enabled);
        builder.put("app.offers.OfferViewModel", enabled);
        builder.put("app.onboarding.LoginViewModel", enabled);
        builder.put("app.payment3.PaymentViewModel", enabled);
        builder.put("app.payment3.ReceiptsViewModel", enabled);
        builder.put("app.settings.AccountDeleteViewModel", enabled);
        builder.put("app.settings.InboxViewModel", enabled);
        builder.put("app.settings.SettingsViewModel", enabled);
        builder.put("app.startup.MainViewModel", enabled);
        builder.put("app.station.ui2.StationDetailViewModel", enabled);
        builder.put("app.station.ui2.StationMapViewModel", enabled);
        builder.put("app.home.HomeViewModel", enabled);
        builder.put("app.carwash.CarWashViewModel", enabled);
        builder.put("catalog.CatalogViewModel", enabled);
        builder.put("fueling2.FuelingViewModel", enabled);
        builder.put("fueling2.FuelingPumpViewModel", enabled);
        builder.put("fueling2.FuelingDeliveryNoteViewModel", enabled);
        builder.put("app.settings.ProfileViewModel", enabled);
        builder.put("app.onboarding.PhoneViewModel", enabled);
        ImmutableMap keys = builder.buildOrThrow();
        return LazyClassKeyMap.of(keys);
    }
}
