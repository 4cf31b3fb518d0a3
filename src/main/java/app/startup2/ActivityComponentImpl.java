/*
 * Assembles the view models for one view-model scope. It keeps one SwitchingProvider per view
 * model and gives them to Hilt's view-model factory keyed by class name. It also offers factory
 * methods that the providers call back into while they build each view model's dependencies. Most
 * factory methods build a new object on every call, wrapping objects taken from the AppComponent
 * fields and the IO dispatcher. The providers are created in the constructor but build nothing
 * until their get() runs, and get() then reads this component's context, helpers and saved-state
 * handle.
 */
package app.startup2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsRepository;
import app.analytics.FacebookEventLogger;
import app.analytics.FirebaseEventLogger;
import app.api.ApiHolder;
import app.core.CoreHolder;
import app.encoders.ContextServiceHolder;
import app.home.MarketingCloudRepository;
import app.network.api.EmailEnrollApi;
import app.network.api.UserApi;
import app.payment.api.PaymentApi;
import app.payment.card.CardStore;
import app.payment.card.PaymentRepository;
import app.places.AuthSessionRepository;
import app.refuel2.DarkModeSetting;

import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository;

/**
 * Serves as the view-model component and as the entry point Hilt queries for the provider map.
 * SwitchingProvider reads its public fields and calls its public methods directly.
 */
public final class ActivityComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  public final AppComponent singletonComponent;
  /**
   * This is the handle of the view model being requested. Cases 9, 14, 15 and 16 of
   * SwitchingProvider pass it to their view models.
   */
  public final SavedStateHandle savedStateHandle;
  /**
   * The providers are kept in fields, so every call to getHiltViewModelMap hands out the same
   * provider objects. Each get() on a provider still builds a new view model.
   */
  public final SwitchingProvider sessionProvider;
  public final SwitchingProvider offerProvider;
  public final SwitchingProvider loginProvider;
  public final SwitchingProvider paymentProvider;
  public final SwitchingProvider receiptsProvider;
  public final SwitchingProvider accountDeleteProvider;
  public final SwitchingProvider inboxProvider;
  public final SwitchingProvider settingsProvider;
  public final SwitchingProvider mainProvider;
  public final SwitchingProvider stationDetailProvider;
  public final SwitchingProvider stationMapProvider;
  public final SwitchingProvider homeProvider;
  public final SwitchingProvider carWashProvider;
  public final SwitchingProvider catalogProvider;
  public final SwitchingProvider fuelingProvider;
  public final SwitchingProvider fuelingPumpProvider;
  public final SwitchingProvider fuelingDeliveryNoteProvider;
  public final SwitchingProvider profileProvider;
  public final SwitchingProvider phoneProvider;

  /**
   * Both components and the handle are stored before any provider exists. The providers read them
   * only when get() is called, after the constructor has returned.
   */
  public ActivityComponentImpl(
      AppComponent singletonComponent, ChildComponent activityCImpl, SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    // The index alone decides what is built, whatever the field is called. The providers receive
    // this before construction ends, so get() must not be called from inside the constructor.
    this.sessionProvider = new SwitchingProvider(singletonComponent, this, 0);
    this.offerProvider = new SwitchingProvider(singletonComponent, this, 1);
    this.loginProvider = new SwitchingProvider(singletonComponent, this, 2);
    this.paymentProvider = new SwitchingProvider(singletonComponent, this, 3);
    this.receiptsProvider = new SwitchingProvider(singletonComponent, this, 4);
    this.accountDeleteProvider = new SwitchingProvider(singletonComponent, this, 5);
    this.inboxProvider = new SwitchingProvider(singletonComponent, this, 6);
    this.settingsProvider = new SwitchingProvider(singletonComponent, this, 7);
    this.mainProvider = new SwitchingProvider(singletonComponent, this, 8);
    this.stationDetailProvider = new SwitchingProvider(singletonComponent, this, 9);
    this.stationMapProvider = new SwitchingProvider(singletonComponent, this, 10);
    this.homeProvider = new SwitchingProvider(singletonComponent, this, 11);
    this.carWashProvider = new SwitchingProvider(singletonComponent, this, 12);
    this.catalogProvider = new SwitchingProvider(singletonComponent, this, 13);
    this.fuelingProvider = new SwitchingProvider(singletonComponent, this, 14);
    this.fuelingPumpProvider = new SwitchingProvider(singletonComponent, this, 15);
    this.fuelingDeliveryNoteProvider = new SwitchingProvider(singletonComponent, this, 16);
    this.profileProvider = new SwitchingProvider(singletonComponent, this, 17);
    this.phoneProvider = new SwitchingProvider(singletonComponent, this, 18);
  }

  /**
   * The providers of the view models, keyed by the class names KeyedMapProvider lists; the
   * view-model factory looks each class up here by its name.
   */
  @Override
  public final Map getHiltViewModelMap() {
    // 19 matches the number of entries put below, so change both together.
    ImmutableMap.Builder viewModelMap = ImmutableMap.builderWithExpectedSize(19);
    // Example: when the factory is asked for the session view model, it finds sessionProvider
    // under this key, and that provider's get() runs case 0.
    viewModelMap.put("account.SessionViewModel", sessionProvider);
    viewModelMap.put("app.offers.OfferViewModel", offerProvider);
    viewModelMap.put("app.onboarding.LoginViewModel", loginProvider);
    viewModelMap.put("app.payment3.PaymentViewModel", paymentProvider);
    viewModelMap.put("app.payment3.ReceiptsViewModel", receiptsProvider);
    viewModelMap.put("app.settings.AccountDeleteViewModel", accountDeleteProvider);
    viewModelMap.put("app.settings.InboxViewModel", inboxProvider);
    viewModelMap.put("app.settings.SettingsViewModel", settingsProvider);
    viewModelMap.put("app.startup.MainViewModel", mainProvider);
    viewModelMap.put("app.station.ui2.StationDetailViewModel", stationDetailProvider);
    viewModelMap.put("app.station.ui2.StationMapViewModel", stationMapProvider);
    viewModelMap.put("app.home.HomeViewModel", homeProvider);
    viewModelMap.put("app.carwash.CarWashViewModel", carWashProvider);
    viewModelMap.put("catalog.CatalogViewModel", catalogProvider);
    viewModelMap.put("fueling2.FuelingViewModel", fuelingProvider);
    viewModelMap.put("fueling2.FuelingPumpViewModel", fuelingPumpProvider);
    viewModelMap.put("fueling2.FuelingDeliveryNoteViewModel", fuelingDeliveryNoteProvider);
    viewModelMap.put("app.settings.ProfileViewModel", profileProvider);
    viewModelMap.put("app.onboarding.PhoneViewModel", phoneProvider);
    // Guava's buildOrThrow throws IllegalArgumentException if the same class name is put twice, so
    // every key here must be unique.
    return LazyClassKeyMap.of(viewModelMap.buildOrThrow());
  }

  /** No view model here takes assisted arguments. */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Looks up the application context through the application component's context module on every
   * call. SwitchingProvider.get() and several factory methods below depend on it.
   */
  public final Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
  }

  /**
   * The method is static, so SwitchingProvider calls it as ActivityComponentImpl.io() without an
   * instance. Each repository and service built here receives Dispatchers.IO as its dispatcher.
   */
  public static CoroutineDispatcher io() {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // Throws NullPointerException if the dispatcher is null, so a null value never reaches a
    // constructor.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  /** The settings preferences' value of the given kind (0 and 3: dark mode, 1 and 2: last valid amount). */
  public final DarkModeSetting createStoredValueUseCase(int kind) {
    // Each call builds a new DarkModeSetting over the result of provider15.get(). The kind is
    // passed through unchanged.
    return new DarkModeSetting((DataStore) singletonComponent.provider15.get(), kind);
  }

  /**
   * Each call creates a new UserCredentialRepository over the credential store; the stores
   * themselves are one per process.
   */
  public final AuthSessionRepository createUserRepository() {
    UserCredentialRepository repository = new UserCredentialRepository(singletonComponent.userCredentialDataStore.get());
    // The registration-info store comes from AppDataStores for the application context, and the
    // repository is given the IO dispatcher.
    return new AuthSessionRepository(AppDataStores.getRegistrationInfoStore(context()), repository, io());
  }

  /** The user service with the dispatcher its calls run on. */
  public final ApiHolder createUserRemoteRepository() {
    return new ApiHolder((UserApi) singletonComponent.provider4.get(), io());
  }

  /** New loggers around the provider results on every call: Firebase first, then Facebook. */
  public final AnalyticsRepository createAnalyticsRepository() {
    FirebaseEventLogger firebaseTracker = new FirebaseEventLogger((FirebaseAnalytics) singletonComponent.provider14.get());
    FacebookEventLogger externalTracker = new FacebookEventLogger(AppEventsLogger.Companion.newLogger(context()));
    return new AnalyticsRepository(firebaseTracker, externalTracker);
  }

  /** Each holder gets its own repository, so no two view models share an analytics holder. */
  public final CoreHolder createAnalyticsHolder() {
    return new CoreHolder(createAnalyticsRepository());
  }

  public final ContextServiceHolder createContextHelper() {
    // Each call builds a new holder from the application context, the email-enrollment service
    // from provider41, and the IO dispatcher.
    return new ContextServiceHolder(context(), (EmailEnrollApi) singletonComponent.provider41.get(), io());
  }

  public final PaymentRepository createPaymentRepository() {
    // Retrofit.create returns a new proxy on every call, so each PaymentRepository gets its own
    // PaymentApi over the one Retrofit client.
    PaymentApi paymentApi = singletonComponent.retrofit.get().create(PaymentApi.class);
    return new PaymentRepository(paymentApi, io());
  }

  public final CardStore createCardStore() {
    // Each call wraps the result of provider0.get() in a new CardStore that runs on the IO
    // dispatcher.
    return new CardStore((DataStore) singletonComponent.provider0.get(), io());
  }

  public final MarketingCloudRepository createMarketingCloudRepository() {
    // The constructor takes no arguments, so each caller gets a separate instance. Case 7 of
    // SwitchingProvider passes one instance to two of its consumers.
    return new MarketingCloudRepository();
  }
}
