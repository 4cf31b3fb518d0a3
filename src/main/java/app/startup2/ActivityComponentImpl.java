package app.startup2;

import G8.L_2;

import analytics.ExternalAnalyticsTracker;
import analytics.FirebaseAnalyticsTracker;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import auth.AuthenticationRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.DependencyPair;
import common.DependencyWrapper;

import fuelingapi.FuelingApi;

import fuelingdata.FuelingRepository;

import holders.DependencyHolder;

import paymentdata.PaymentMethodRepository;
import app.payment.card.PaymentRepository;

import paymentdb.PaymentDao;

import paymentsource.PaymentLocalSource;
import paymentsource.PaymentPreferenceSource;

import platform.ContextAccessor;

import remote.StationRemoteSource;

import repository.LocationRepository;
import app.places.StationRepository;
import repository.UserRepository;

import resources.ContextHelper;

import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository;

import service.AuthenticationService;
import service.EventService;
import service.StationService;
import service.UserService;

import sources.SourceWrapper;

import usecase.EventUseCase;
import usecase.LastLocationUseCase;
import usecase.LocationCheckUseCase;
import usecase.LocationUseCase;
import usecase.StoredValueUseCase;
import usecase.UserProfileUseCase;

/**
 * Holds one SwitchingProvider per view model index, plus the factory helpers the cases call. Every
 * create* helper returns new objects on each call.
 */
public final class ActivityComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  public final AppComponent singletonComponent;
  public final SavedStateHandle savedStateHandle;
  public final SwitchingProvider sessionProvider;
  public final SwitchingProvider analyticsProvider;
  public final SwitchingProvider authProvider;
  public final SwitchingProvider secureStorageProvider;
  public final SwitchingProvider tokenProvider;
  public final SwitchingProvider notificationProvider;
  public final SwitchingProvider httpClientProvider;
  public final SwitchingProvider userSettingsProvider;
  public final SwitchingProvider callWrapperProvider;
  public final SwitchingProvider syncServiceProvider;
  public final SwitchingProvider cacheServiceProvider;
  public final SwitchingProvider credentialStoreProvider;
  public final SwitchingProvider userServiceProvider;
  public final SwitchingProvider sessionStatusProvider;
  public final SwitchingProvider paymentProvider;
  public final SwitchingProvider appSettingsProvider;
  public final SwitchingProvider inboxProvider;
  public final SwitchingProvider receiptsProvider;
  public final SwitchingProvider settingsProvider;
  public final SwitchingProvider stationDetailProvider;
  public final SwitchingProvider stationMapProvider;

  public ActivityComponentImpl(
      AppComponent singletonComponent, ChildComponent activityCImpl, SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    // The index alone decides what is built, whatever the field is called; index 0, for example,
    // yields AccountViewModel. The providers receive this before construction ends, so get() must
    // not be called from inside the constructor.
    this.sessionProvider = new SwitchingProvider(singletonComponent, this, 0);
    this.analyticsProvider = new SwitchingProvider(singletonComponent, this, 1);
    this.authProvider = new SwitchingProvider(singletonComponent, this, 2);
    this.secureStorageProvider = new SwitchingProvider(singletonComponent, this, 3);
    this.tokenProvider = new SwitchingProvider(singletonComponent, this, 4);
    this.notificationProvider = new SwitchingProvider(singletonComponent, this, 5);
    this.httpClientProvider = new SwitchingProvider(singletonComponent, this, 6);
    this.userSettingsProvider = new SwitchingProvider(singletonComponent, this, 7);
    this.callWrapperProvider = new SwitchingProvider(singletonComponent, this, 8);
    this.syncServiceProvider = new SwitchingProvider(singletonComponent, this, 9);
    this.cacheServiceProvider = new SwitchingProvider(singletonComponent, this, 10);
    this.credentialStoreProvider = new SwitchingProvider(singletonComponent, this, 11);
    this.userServiceProvider = new SwitchingProvider(singletonComponent, this, 12);
    this.sessionStatusProvider = new SwitchingProvider(singletonComponent, this, 13);
    this.paymentProvider = new SwitchingProvider(singletonComponent, this, 14);
    this.appSettingsProvider = new SwitchingProvider(singletonComponent, this, 15);
    this.inboxProvider = new SwitchingProvider(singletonComponent, this, 16);
    this.receiptsProvider = new SwitchingProvider(singletonComponent, this, 17);
    this.settingsProvider = new SwitchingProvider(singletonComponent, this, 18);
    this.stationDetailProvider = new SwitchingProvider(singletonComponent, this, 19);
    this.stationMapProvider = new SwitchingProvider(singletonComponent, this, 20);
  }

  /**
   * The providers of the view models, keyed by the class names KeyedMapProvider lists; the
   * view-model factory looks each class up here by its name.
   */
  @Override
  public final Map getHiltViewModelMap() {
    // 21 matches the number of entries put below, so change both together.
    ImmutableMap.Builder viewModelMap = ImmutableMap.builderWithExpectedSize(21);
    viewModelMap.put("account.AccountViewModel", sessionProvider);
    viewModelMap.put("account.AccountDetailsViewModel", analyticsProvider);
    viewModelMap.put("account.SessionViewModel", authProvider);
    viewModelMap.put("app.startup.MainViewModel", secureStorageProvider);
    viewModelMap.put("user.UserViewModel", tokenProvider);
    viewModelMap.put("main.TrackingViewModel", notificationProvider);
    viewModelMap.put("catalog.CatalogViewModel", httpClientProvider);
    viewModelMap.put("payment.PaymentMethodsViewModel", userSettingsProvider);
    viewModelMap.put("payment.PaymentMethodEditViewModel", callWrapperProvider);
    viewModelMap.put("app.payment3.PaymentViewModel", syncServiceProvider);
    viewModelMap.put("station.StationViewModel", cacheServiceProvider);
    viewModelMap.put("app.onboarding.LoginViewModel", credentialStoreProvider);
    viewModelMap.put("login.RegistrationViewModel", userServiceProvider);
    viewModelMap.put("app.settings.InboxViewModel", sessionStatusProvider);
    viewModelMap.put("fueling2.FuelingViewModel", paymentProvider);
    viewModelMap.put("account.AccountInfoViewModel", appSettingsProvider);
    viewModelMap.put("account.AccountSettingsViewModel", inboxProvider);
    viewModelMap.put("fueling.FuelingStatusViewModel", receiptsProvider);
    viewModelMap.put("account.AccountEditViewModel", settingsProvider);
    viewModelMap.put("stations.StationListViewModel", stationDetailProvider);
    viewModelMap.put("app.station.ui2.StationMapViewModel", stationMapProvider);
    return LazyClassKeyMap.of(viewModelMap.buildOrThrow());
  }

  /** No view model here takes assisted arguments. */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Always passes 0. Cases that need another value build StoredValueUseCase themselves.
   */
  public static StoredValueUseCase createStoredValueUseCase(ActivityComponentImpl activityComponent) {
    return new StoredValueUseCase((C1.j_2) activityComponent.singletonComponent.appDataStoreProvider.get(), 0);
  }

  /**
   * The event pair has the same layout as createUserRemoteRepository: the service in first and the
   * dispatcher in second.
   */
  public static EventUseCase createEventUseCase(ActivityComponentImpl activityComponent) {
    EventService eventService = (EventService) activityComponent.singletonComponent.eventServiceProvider.get();
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    o7.b_2.z(eventService, "eventService");
    DependencyPair eventRepository = new DependencyPair();
    eventRepository.first = eventService;
    eventRepository.second = dispatcher;
    UserRepository userRepository = activityComponent.createUserRepository();
    DependencyPair userRemote = activityComponent.createUserRemoteRepository();
    UserProfileUseCase userProfileUseCase = new UserProfileUseCase(userRemote, userRepository);
    ContextHelper contextHelper = activityComponent.createContextHelper();
    return new EventUseCase(eventRepository, userProfileUseCase, contextHelper);
  }

  /**
   * Each call builds two separate play-services clients, one for LocationUseCase and one for
   * LastLocationUseCase, plus a new UserRepository.
   */
  public static LocationCheckUseCase createLocationCheckUseCase(ActivityComponentImpl activityComponent) {
    DependencyHolder playServicesHolder = activityComponent.createPlayServicesHolder();
    AppComponent singletonComponent = activityComponent.singletonComponent;
    LocationRepository locationRepository = (LocationRepository) singletonComponent.locationRepositoryProvider.get();
    LocationUseCase locationUseCase = new LocationUseCase(playServicesHolder, locationRepository);
    Context context = singletonComponent.applicationContextModule.a;
    s5.i_2.v(context);
    // null-checks the module
    singletonComponent.platformModule.getClass();
    ContextAccessor contextAccessor = new ContextAccessor(context);
    UserRepository userRepository = activityComponent.createUserRepository();
    DependencyWrapper userWrapper = new DependencyWrapper(userRepository);
    DependencyHolder playServicesHolder2 = activityComponent.createPlayServicesHolder();
    LastLocationUseCase lastLocationUseCase = new LastLocationUseCase(playServicesHolder2);
    return new LocationCheckUseCase(locationUseCase, contextAccessor, userWrapper, lastLocationUseCase);
  }

  /**
   * New tracker wrappers are made around the provider results on every call, with the external
   * tracker in first and the Firebase tracker in second.
   */
  public final DependencyPair createAnalyticsTrackers() {
    AppComponent singletonComponent = this.singletonComponent;
    ExternalAnalyticsTracker externalTracker = new ExternalAnalyticsTracker((Y2.l_2) singletonComponent.externalAnalyticsProvider.get());
    FirebaseAnalyticsTracker firebaseTracker = new FirebaseAnalyticsTracker((FirebaseAnalytics) singletonComponent.firebaseAnalyticsProvider.get());
    DependencyPair trackers = new DependencyPair();
    trackers.first = externalTracker;
    trackers.second = firebaseTracker;
    return trackers;
  }

  public final AuthenticationRepository createAuthenticationRepository() {
    AppComponent singletonComponent = this.singletonComponent;
    Context context = singletonComponent.applicationContextModule.a;
    s5.i_2.v(context);
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    AuthenticationService authenticationService = (AuthenticationService) singletonComponent.authenticationServiceProvider.get();
    o7.b_2.z(authenticationService, "authenticationService");
    // The repository is filled field by field after a no-argument constructor, so it is incomplete
    // until all three assignments have run.
    AuthenticationRepository repository = new AuthenticationRepository();
    repository.context = context;
    repository.dispatcher = dispatcher;
    repository.authenticationService = authenticationService;
    return repository;
  }

  public final PaymentMethodRepository createPaymentMethodRepository() {
    PaymentDao paymentDao = (PaymentDao) this.singletonComponent.paymentDaoProvider.get();
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    return new PaymentMethodRepository(paymentDao, dispatcher);
  }

  public final PaymentRepository createPaymentRepository() {
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    AppComponent singletonComponent = this.singletonComponent;
    C1.j_2 dataStore = (C1.j_2) singletonComponent.paymentDataStoreProvider.get();
    PaymentPreferenceSource preferenceSource = new PaymentPreferenceSource(dispatcher, dataStore);
    PaymentDao paymentDao = (PaymentDao) singletonComponent.paymentDaoProvider.get();
    PaymentLocalSource localSource = new PaymentLocalSource(paymentDao);
    return new PaymentRepository(dispatcher, preferenceSource, localSource);
  }

  public final ContextHelper createContextHelper() {
    Context context = singletonComponent.applicationContextModule.a;
    s5.i_2.v(context);
    return new ContextHelper(3, context);
  }

  /**
   * Builds a new client on every call, so no two callers share one.
   */
  public final DependencyHolder createPlayServicesHolder() {
    AppComponent singletonComponent = this.singletonComponent;
    Context context = singletonComponent.applicationContextModule.a;
    s5.i_2.v(context);
    // null-checks the module
    singletonComponent.playServicesModule.getClass();
    int libraryConstant = r4.i_2.a;
    g.c_2 api = o4.b_2.k;
    S3.a_2 options = S3.b_2.e0;
    S3.e_2 settings = S3.e_2.c;
    o4.b_2 client = new o4.b_2(context, null, api, options, settings);
    DependencyHolder holder = new DependencyHolder();
    holder.dependency = client;
    return holder;
  }

  public final SourceWrapper createLocationSourceWrapper() {
    return new SourceWrapper((LocationRepository) singletonComponent.locationRepositoryProvider.get());
  }

  /**
   * Each holder gets its own tracker pair, so no two view models share an analytics holder.
   */
  public final DependencyHolder createAnalyticsHolder() {
    DependencyPair trackers = createAnalyticsTrackers();
    DependencyHolder holder = new DependencyHolder();
    holder.dependency = trackers;
    return holder;
  }

  public final FuelingRepository createFuelingRepository() {
    FuelingApi fuelingApi = (FuelingApi) this.singletonComponent.fuelingApiProvider.get();
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    return new FuelingRepository(fuelingApi, dispatcher);
  }

  public final StationRepository createStationRepository() {
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    StationService stationService = (StationService) this.singletonComponent.stationServiceProvider.get();
    StationRemoteSource remoteSource = new StationRemoteSource(stationService);
    return new StationRepository(dispatcher, remoteSource);
  }

  /**
   * Each call creates a new UserCredentialRepository over the credential store. Two UserRepository
   * instances share stores only if the providers return a single instance.
   */
  public final UserRepository createUserRepository() {
    AppComponent singletonComponent = this.singletonComponent;
    C1.j_2 userDataStore = (C1.j_2) singletonComponent.userDataStoreProvider.get();
    C1.j_2 credentialDataStore = (C1.j_2) singletonComponent.credentialDataStoreProvider.get();
    UserCredentialRepository repository = new UserCredentialRepository(credentialDataStore);
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    return new UserRepository(userDataStore, repository, dispatcher);
  }

  public final DependencyPair createUserRemoteRepository() {
    UserService userService = (UserService) this.singletonComponent.userServiceProvider.get();
    M8.e_2 dispatcher = L_2.b;
    s5.i_2.v(dispatcher);
    o7.b_2.z(userService, "userService");
    DependencyPair userRemote = new DependencyPair();
    userRemote.first = userService;
    userRemote.second = dispatcher;
    return userRemote;
  }
}
