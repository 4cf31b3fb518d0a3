package app.startup2;

import G8.L_2;

import account.AccountDetailsViewModel;
import account.AccountEditViewModel;
import account.AccountInfoViewModel;
import account.AccountSettingsViewModel;
import account.AccountViewModel;
import account.SessionViewModel;

import accountdomain.AccountFormatter;
import accountdomain.AccountPreferenceUseCase;
import accountdomain.LoadAccountUseCase;
import accountdomain.SessionUseCase;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import auth.AuthenticationRepository;

import catalog.CatalogViewModel;

import catalogapi.CatalogApi;

import catalogdata.CatalogRepository;

import catalogdomain.CatalogLocationUseCase;
import catalogdomain.GetCatalogUseCase;

import common.DependencyPair;
import common.DependencyWrapper;

import db.ConfigRepository;

import fueling.FuelingStatusViewModel;
import fueling2.FuelingViewModel;

import fuelingdata.FuelingCacheSource;
import fuelingdata.FuelingPreferenceSource;
import fuelingdata.FuelingRepository;
import fuelingdata.FuelingStatusStore;

import fuelingdomain.FuelingActionUseCase;
import fuelingdomain.FuelingCacheUseCase;
import fuelingdomain.FuelingNotificationUseCase;
import fuelingdomain.FuelingOverviewUseCase;
import fuelingdomain.FuelingPreferenceUseCase;
import fuelingdomain.FuelingSessionUseCase;
import fuelingdomain.FuelingStatusUseCase;
import fuelingdomain.LoadFuelingUseCase;
import fuelingdomain.ObserveFuelingStatusUseCase;
import fuelingdomain.UpdateFuelingStatusUseCase;

import holders.DependencyHolder;

import app.settings.InboxViewModel;

import inboxdomain.GetMessagesUseCase;

import app.onboarding.LoginViewModel;
import login.RegistrationViewModel;

import logindomain.LogoutUseCase;
import logindomain.RefreshTokenUseCase;
import logindomain.ResendCodeUseCase;
import logindomain.SendCodeUseCase;
import logindomain.ValidatePhoneUseCase;
import logindomain.VerifyCodeUseCase;

import app.startup.MainViewModel;
import main.TrackingViewModel;

import mappers.DefaultMapper;

import payment.PaymentMethodEditViewModel;
import payment.PaymentMethodsViewModel;
import app.payment3.PaymentViewModel;

import paymentdata.PaymentMethodRepository;
import app.payment.card.PaymentRepository;

import paymentdomain.GetPaymentMethodsUseCase;
import paymentdomain.PaymentMethodUseCase;
import paymentdomain.PaymentSetupUseCase;
import paymentdomain.PaymentStatusUseCase;
import paymentdomain.StartPaymentUseCase;

import paymentstate.PaymentSession;
import paymentstate.PaymentTracker;

import platform.ContextAccessor;

import repository.ConsentRepository;
import repository.FavoritesRepository;
import repository.LocationRepository;
import repository.NotificationRepository;
import app.places.StationRepository;
import repository.StatusRepository;
import repository.UserRepository;

import resources.ContextHelper;

import se.st1.st1mobility.core.network.data.repository.SessionRepository;

import service.UserService;

import sources.SourceWrapper;

import station.StationViewModel;

import stationdomain.FavoriteStationsUseCase;
import stationdomain.StationLocationUseCase;
import stationdomain.StationNotificationUseCase;

import stations.StationListViewModel;
import app.station.ui2.StationMapViewModel;

import stationsdomain.GetStationsUseCase;
import stationsdomain.StationFilterUseCase;
import stationsdomain.StationListUseCase;

import tags.TaggedDependency;

import usecase.EventUseCase;
import usecase.LocationCheckUseCase;
import app.refuel2.LocationTracker;
import usecase.PreferenceReader;
import usecase.PreferenceUseCase;
import usecase.StoredValueUseCase;
import usecase.UpdateUserUseCase;
import usecase.UserProfileUseCase;
import usecase.UserStatusUseCase;

import user.UserViewModel;

import userdomain.GetUserUseCase;

/** Builds the view model that belongs to the given index. */
public final class SwitchingProvider implements F6.d_2 {
  /**
   * For every instance made by ActivityComponentImpl, this is the same AppComponent as
   * activityComponent.singletonComponent, because its constructor passes singletonComponent for
   * both. The cases read providers through either reference interchangeably.
   */
  public final AppComponent component;
  public final ActivityComponentImpl activityComponent;
  /**
   * Selects the case in get(). ActivityComponentImpl assigns each value from 0 to 20 exactly once,
   * and any other value makes get() throw.
   */
  public final int index;

  public SwitchingProvider(AppComponent component, ActivityComponentImpl activityComponent,
                           int index) {
    this.component = component;
    this.activityComponent = activityComponent;
    this.index = index;
  }

  /**
   * Builds a new view model with a new dependency graph on every call; nothing is cached here.
   * Objects made with new or by the create* helpers are never shared between calls or between
   * constructor arguments. Only objects returned by a provider's get() can be shared, depending on
   * that provider.
   */
  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        // Both reads go through the same provider. The first result goes straight to
        // PreferenceUseCase and the second is wrapped by the reader, so the use case receives the
        // store twice, once directly and once through the reader.
        C1.j_2 dataStore = (C1.j_2) activityComponent.singletonComponent.accountDataStoreProvider.get();
        C1.j_2 readerDataStore = (C1.j_2) activityComponent.singletonComponent.accountDataStoreProvider.get();
        // The reader gets 0 here and in case 1, both over the account store, and 1 in case 7 over
        // the settings store.
        PreferenceReader preferenceReader = new PreferenceReader(readerDataStore, 0);
        PreferenceUseCase preferenceUseCase = new PreferenceUseCase(dataStore, preferenceReader);
        UserRepository userRepository = activityComponent.createUserRepository();
        // UserProfileUseCase and LoadAccountUseCase each get their own pair. Each
        // createUserRemoteRepository call returns a new pair holding the userServiceProvider
        // result and the shared dispatcher.
        DependencyPair userRemote = activityComponent.createUserRemoteRepository();
        UserProfileUseCase userProfileUseCase = new UserProfileUseCase(userRemote, userRepository);
        DependencyPair userRemote2 = activityComponent.createUserRemoteRepository();
        LoadAccountUseCase loadAccountUseCase = new LoadAccountUseCase(preferenceUseCase, userProfileUseCase, userRemote2);
        return new AccountViewModel(loadAccountUseCase);
      }
      case 1: {
        DependencyPair userRemote = activityComponent.createUserRemoteRepository();
        DependencyWrapper userWrapper = new DependencyWrapper(userRemote);
        DependencyPair userRemote2 = activityComponent.createUserRemoteRepository();
        // The holder is filled by field assignment after construction, so this assignment must run
        // before the holder is passed on.
        DependencyHolder userHolder = new DependencyHolder();
        userHolder.dependency = userRemote2;
        // This tag uses 20. Case 11 uses 19, and case 12 passes a 19 tag and a 20 tag as separate
        // arguments.
        TaggedDependency tagged = new TaggedDependency(20);
        ContextHelper contextHelper = activityComponent.createContextHelper();
        C1.j_2 dataStore = (C1.j_2) activityComponent.singletonComponent.accountDataStoreProvider.get();
        PreferenceReader preferenceReader = new PreferenceReader(dataStore, 0);
        AccountPreferenceUseCase accountPreferenceUseCase = new AccountPreferenceUseCase(preferenceReader);
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new AccountDetailsViewModel(userWrapper, userHolder, tagged, contextHelper, accountPreferenceUseCase, analyticsHolder);
      }
      case 2: {
        // Case 3 reads sessionRepositoryProvider through component instead; both references are
        // the same AppComponent.
        SessionRepository repository = (SessionRepository) activityComponent.singletonComponent.sessionRepositoryProvider.get();
        C1.j_2 dataStore = (C1.j_2) activityComponent.singletonComponent.appDataStoreProvider.get();
        StoredValueUseCase storedValueUseCase = new StoredValueUseCase(dataStore, 2);
        SessionUseCase sessionUseCase = new SessionUseCase(repository, storedValueUseCase);
        return new SessionViewModel(sessionUseCase);
      }
      case 3: {
        ConsentRepository consentRepository = (ConsentRepository) component.consentRepositoryProvider.get();
        StoredValueUseCase storedValueUseCase = ActivityComponentImpl.createStoredValueUseCase(activityComponent);
        EventUseCase eventUseCase = ActivityComponentImpl.createEventUseCase(activityComponent);
        StatusRepository statusRepository = (StatusRepository) component.statusRepositoryProvider.get();
        o4.c_2 playServicesComponent = new o4.c_2();
        PaymentRepository paymentRepository = activityComponent.createPaymentRepository();
        PaymentSetupUseCase paymentSetupUseCase = new PaymentSetupUseCase(playServicesComponent, paymentRepository);
        SessionRepository repository = (SessionRepository) component.sessionRepositoryProvider.get();
        // MainViewModel gets three separate UserRepository instances: this one, one inside
        // UpdateUserUseCase and one inside UserStatusUseCase. They share no in-memory state of
        // their own.
        UserRepository userRepository = activityComponent.createUserRepository();
        DependencyPair userRemote = activityComponent.createUserRemoteRepository();
        UserRepository userRepository2 = activityComponent.createUserRepository();
        UpdateUserUseCase updateUserUseCase = new UpdateUserUseCase(userRemote, userRepository2);
        ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
        StatusRepository statusRepository2 = (StatusRepository) activityComponent.singletonComponent.statusRepositoryProvider.get();
        UserRepository userRepository3 = activityComponent.createUserRepository();
        DependencyPair userRemote2 = activityComponent.createUserRemoteRepository();
        UserStatusUseCase userStatusUseCase = new UserStatusUseCase(statusRepository2, userRepository3, userRemote2);
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new MainViewModel(consentRepository, storedValueUseCase, eventUseCase, statusRepository, paymentSetupUseCase, repository, userRepository, updateUserUseCase, configRepository, userStatusUseCase, analyticsHolder);
      }
      case 4: {
        DependencyPair userRemote = activityComponent.createUserRemoteRepository();
        DependencyWrapper userWrapper = new DependencyWrapper(userRemote);
        GetUserUseCase getUserUseCase = new GetUserUseCase(userWrapper);
        return new UserViewModel(getUserUseCase);
      }
      case 5: {
        DependencyPair analyticsTrackers = activityComponent.createAnalyticsTrackers();
        return new TrackingViewModel(analyticsTrackers);
      }
      case 6: {
        CatalogApi catalogApi = (CatalogApi) activityComponent.singletonComponent.catalogApiProvider.get();
        // The dispatcher is read from the static field once per case, and that single reference
        // goes to every object built in the case.
        M8.e_2 dispatcher = L_2.b;
        s5.i_2.v(dispatcher);
        CatalogRepository catalogRepository = new CatalogRepository(catalogApi, dispatcher);
        GetCatalogUseCase getCatalogUseCase = new GetCatalogUseCase(catalogRepository);
        // createPlayServicesHolder builds a new client on each call, so this use case gets its own
        // client.
        DependencyHolder playServicesHolder = activityComponent.createPlayServicesHolder();
        LocationRepository locationRepository = (LocationRepository) activityComponent.singletonComponent.locationRepositoryProvider.get();
        CatalogLocationUseCase catalogLocationUseCase = new CatalogLocationUseCase(playServicesHolder, locationRepository);
        return new CatalogViewModel(getCatalogUseCase, catalogLocationUseCase);
      }
      case 7: {
        // Cases 7, 8, 9 and 19 all pass the SavedStateHandle given to ActivityComponentImpl's
        // constructor.
        SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
        PaymentRepository paymentRepository = activityComponent.createPaymentRepository();
        PaymentMethodRepository paymentMethodRepository = activityComponent.createPaymentMethodRepository();
        GetPaymentMethodsUseCase getPaymentMethodsUseCase = new GetPaymentMethodsUseCase(paymentMethodRepository);
        SourceWrapper locationSource = activityComponent.createLocationSourceWrapper();
        C1.j_2 dataStore = (C1.j_2) activityComponent.singletonComponent.settingsDataStoreProvider.get();
        PreferenceReader preferenceReader = new PreferenceReader(dataStore, 1);
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new PaymentMethodsViewModel(savedStateHandle, paymentRepository, getPaymentMethodsUseCase, locationSource, preferenceReader, analyticsHolder);
      }
      case 8: {
        SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
        PaymentMethodRepository paymentMethodRepository = activityComponent.createPaymentMethodRepository();
        PaymentMethodUseCase paymentMethodUseCase = new PaymentMethodUseCase(paymentMethodRepository);
        PaymentMethodRepository paymentMethodRepository2 = activityComponent.createPaymentMethodRepository();
        PaymentMethodUseCase paymentMethodUseCase2 = new PaymentMethodUseCase(paymentMethodRepository2);
        PaymentRepository paymentRepository = activityComponent.createPaymentRepository();
        PaymentSession paymentSession = (PaymentSession) component.paymentSessionProvider.get();
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new PaymentMethodEditViewModel(savedStateHandle, paymentMethodUseCase, paymentMethodUseCase2, paymentRepository, paymentSession, analyticsHolder);
      }
      case 9: {
        SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
        // This case builds the largest graph. fuelingCacheDataStoreProvider and
        // appDataStoreProvider are each read twice, and every result gets its own source or use
        // case.
        FuelingRepository fuelingRepository = activityComponent.createFuelingRepository();
        M8.e_2 dispatcher = L_2.b;
        s5.i_2.v(dispatcher);
        AppComponent singletonComponent = activityComponent.singletonComponent;
        C1.j_2 preferencesDataStore = (C1.j_2) singletonComponent.fuelingPreferencesDataStoreProvider.get();
        FuelingPreferenceSource preferenceSource = new FuelingPreferenceSource(dispatcher, preferencesDataStore);
        LoadFuelingUseCase loadFuelingUseCase = new LoadFuelingUseCase(fuelingRepository, preferenceSource);
        // s5.i_2.v is called again on the same dispatcher before each source that receives it; the
        // dispatcher itself is not reread.
        s5.i_2.v(dispatcher);
        C1.j_2 cacheDataStore = (C1.j_2) singletonComponent.fuelingCacheDataStoreProvider.get();
        FuelingCacheSource cacheSource = new FuelingCacheSource(dispatcher, cacheDataStore);
        FuelingOverviewUseCase fuelingOverviewUseCase = new FuelingOverviewUseCase(loadFuelingUseCase, cacheSource);
        SourceWrapper locationSource = activityComponent.createLocationSourceWrapper();
        PaymentTracker paymentTracker = (PaymentTracker) component.paymentTrackerProvider.get();
        DependencyHolder playServicesHolder = activityComponent.createPlayServicesHolder();
        SourceWrapper locationSource2 = activityComponent.createLocationSourceWrapper();
        PaymentMethodRepository paymentMethodRepository = activityComponent.createPaymentMethodRepository();
        PaymentRepository paymentRepository = activityComponent.createPaymentRepository();
        StartPaymentUseCase startPaymentUseCase = new StartPaymentUseCase(playServicesHolder, locationSource2, paymentMethodRepository, paymentRepository);
        PaymentRepository paymentRepository2 = activityComponent.createPaymentRepository();
        FuelingRepository fuelingRepository2 = activityComponent.createFuelingRepository();
        FuelingStatusUseCase fuelingStatusUseCase = new FuelingStatusUseCase(fuelingRepository2);
        s5.i_2.v(dispatcher);
        C1.j_2 cacheDataStore2 = (C1.j_2) singletonComponent.fuelingCacheDataStoreProvider.get();
        FuelingCacheSource cacheSource2 = new FuelingCacheSource(dispatcher, cacheDataStore2);
        FuelingCacheUseCase fuelingCacheUseCase = new FuelingCacheUseCase(cacheSource2);
        C1.j_2 appDataStore = (C1.j_2) singletonComponent.appDataStoreProvider.get();
        StoredValueUseCase storedValueUseCase = new StoredValueUseCase(appDataStore, 2);
        PaymentStatusUseCase paymentStatusUseCase = new PaymentStatusUseCase(paymentRepository2, fuelingStatusUseCase, fuelingCacheUseCase, storedValueUseCase);
        // The context comes from the app component's module, not from this activity component.
        Context context = component.applicationContextModule.a;
        s5.i_2.v(context);
        // null-checks the module
        component.platformModule.getClass();
        ContextAccessor contextAccessor = new ContextAccessor(context);
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        DefaultMapper mapper = new DefaultMapper();
        C1.j_2 appDataStore2 = (C1.j_2) singletonComponent.appDataStoreProvider.get();
        StoredValueUseCase storedValueUseCase2 = new StoredValueUseCase(appDataStore2, 1);
        return new PaymentViewModel(savedStateHandle, fuelingOverviewUseCase, locationSource, paymentTracker, startPaymentUseCase, paymentStatusUseCase, contextAccessor, analyticsHolder, mapper, storedValueUseCase2);
      }
      case 10: {
        LocationRepository locationRepository = (LocationRepository) activityComponent.singletonComponent.locationRepositoryProvider.get();
        StationLocationUseCase stationLocationUseCase = new StationLocationUseCase(locationRepository);
        LocationCheckUseCase locationCheckUseCase = ActivityComponentImpl.createLocationCheckUseCase(activityComponent);
        // Read through component while the other repositories in this case come through
        // singletonComponent; both are the same AppComponent.
        LocationTracker locationTracker = (LocationTracker) component.locationTrackerProvider.get();
        AppComponent singletonComponent = activityComponent.singletonComponent;
        FavoritesRepository favoritesRepository = (FavoritesRepository) singletonComponent.favoritesRepositoryProvider.get();
        FavoriteStationsUseCase favoriteStationsUseCase = new FavoriteStationsUseCase(favoritesRepository);
        NotificationRepository notificationRepository = (NotificationRepository) singletonComponent.notificationRepositoryProvider.get();
        StationNotificationUseCase stationNotificationUseCase = new StationNotificationUseCase(notificationRepository);
        ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
        UserRepository userRepository = activityComponent.createUserRepository();
        return new StationViewModel(stationLocationUseCase, locationCheckUseCase, locationTracker, favoriteStationsUseCase, stationNotificationUseCase, configRepository, userRepository);
      }
      case 11: {
        AuthenticationRepository authenticationRepository = activityComponent.createAuthenticationRepository();
        // This case builds four AuthenticationRepository and six UserRepository instances, one per
        // consumer, and none are shared within the LoginViewModel graph.
        UserRepository userRepository = activityComponent.createUserRepository();
        SendCodeUseCase sendCodeUseCase = new SendCodeUseCase(authenticationRepository, userRepository);
        Context context = activityComponent.singletonComponent.applicationContextModule.a;
        s5.i_2.v(context);
        AuthenticationRepository authenticationRepository2 = activityComponent.createAuthenticationRepository();
        UserRepository userRepository2 = activityComponent.createUserRepository();
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        // VerifyCodeUseCase is the only use case in this case that takes the context directly.
        VerifyCodeUseCase verifyCodeUseCase = new VerifyCodeUseCase(context, authenticationRepository2, userRepository2, analyticsHolder);
        UserRepository userRepository3 = activityComponent.createUserRepository();
        LogoutUseCase logoutUseCase = new LogoutUseCase(userRepository3);
        AuthenticationRepository authenticationRepository3 = activityComponent.createAuthenticationRepository();
        TaggedDependency tagged = new TaggedDependency(19);
        UserRepository userRepository4 = activityComponent.createUserRepository();
        ResendCodeUseCase resendCodeUseCase = new ResendCodeUseCase(authenticationRepository3, tagged, userRepository4);
        ValidatePhoneUseCase validatePhoneUseCase = new ValidatePhoneUseCase();
        AuthenticationRepository authenticationRepository4 = activityComponent.createAuthenticationRepository();
        UserRepository userRepository5 = activityComponent.createUserRepository();
        RefreshTokenUseCase refreshTokenUseCase = new RefreshTokenUseCase(authenticationRepository4, userRepository5);
        UserRepository userRepository6 = activityComponent.createUserRepository();
        ContextHelper contextHelper = activityComponent.createContextHelper();
        DependencyHolder analyticsHolder2 = activityComponent.createAnalyticsHolder();
        UserService userService = (UserService) component.userServiceProvider.get();
        return new LoginViewModel(sendCodeUseCase, verifyCodeUseCase, logoutUseCase, resendCodeUseCase, validatePhoneUseCase, refreshTokenUseCase, userRepository6, contextHelper, analyticsHolder2, userService);
      }
      case 12: {
        // tagged (19) and tagged2 (20) become the first and fourth arguments of
        // RegistrationViewModel. Both have the same type, so swapping them would still compile.
        TaggedDependency tagged = new TaggedDependency(19);
        FuelingRepository fuelingRepository = activityComponent.createFuelingRepository();
        M8.e_2 dispatcher = L_2.b;
        s5.i_2.v(dispatcher);
        C1.j_2 preferencesDataStore = (C1.j_2) activityComponent.singletonComponent.fuelingPreferencesDataStoreProvider.get();
        FuelingPreferenceSource preferenceSource = new FuelingPreferenceSource(dispatcher, preferencesDataStore);
        LoadFuelingUseCase loadFuelingUseCase = new LoadFuelingUseCase(fuelingRepository, preferenceSource);
        UserRepository userRepository = activityComponent.createUserRepository();
        DependencyPair userRemote = activityComponent.createUserRemoteRepository();
        UserProfileUseCase userProfileUseCase = new UserProfileUseCase(userRemote, userRepository);
        TaggedDependency tagged2 = new TaggedDependency(20);
        DependencyPair userRemote2 = activityComponent.createUserRemoteRepository();
        // Filled after construction, as in case 1; the assignment must stay before the holder is
        // passed on.
        DependencyHolder userHolder = new DependencyHolder();
        userHolder.dependency = userRemote2;
        EventUseCase eventUseCase = ActivityComponentImpl.createEventUseCase(activityComponent);
        ContextHelper contextHelper = activityComponent.createContextHelper();
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new RegistrationViewModel(tagged, loadFuelingUseCase, userProfileUseCase, tagged2, userHolder, eventUseCase, contextHelper, analyticsHolder);
      }
      case 13: {
        NotificationRepository notificationRepository = (NotificationRepository) activityComponent.singletonComponent.notificationRepositoryProvider.get();
        GetMessagesUseCase getMessagesUseCase = new GetMessagesUseCase(notificationRepository);
        return new InboxViewModel(getMessagesUseCase);
      }
      case 14: {
        // Five separate FuelingRepository instances are built for this view model, one per
        // consumer.
        FuelingRepository fuelingRepository = activityComponent.createFuelingRepository();
        M8.e_2 dispatcher = L_2.b;
        s5.i_2.v(dispatcher);
        AppComponent singletonComponent = activityComponent.singletonComponent;
        C1.j_2 preferencesDataStore = (C1.j_2) singletonComponent.fuelingPreferencesDataStoreProvider.get();
        FuelingPreferenceSource preferenceSource = new FuelingPreferenceSource(dispatcher, preferencesDataStore);
        LoadFuelingUseCase loadFuelingUseCase = new LoadFuelingUseCase(fuelingRepository, preferenceSource);
        FuelingRepository fuelingRepository2 = activityComponent.createFuelingRepository();
        // This and fuelingActionUseCase2 share a type and become the second and fourth arguments
        // of FuelingViewModel, so a swap would still compile.
        FuelingActionUseCase fuelingActionUseCase = new FuelingActionUseCase(fuelingRepository2);
        s5.i_2.v(dispatcher);
        C1.j_2 preferencesDataStore2 = (C1.j_2) singletonComponent.fuelingPreferencesDataStoreProvider.get();
        FuelingPreferenceSource preferenceSource2 = new FuelingPreferenceSource(dispatcher, preferencesDataStore2);
        FuelingPreferenceUseCase fuelingPreferenceUseCase = new FuelingPreferenceUseCase(preferenceSource2);
        FuelingRepository fuelingRepository3 = activityComponent.createFuelingRepository();
        FuelingActionUseCase fuelingActionUseCase2 = new FuelingActionUseCase(fuelingRepository3);
        // reading the static field initialises the class
        Object sessionCompanion = FuelingSessionUseCase.Companion;
        FuelingRepository fuelingRepository4 = activityComponent.createFuelingRepository();
        FuelingStatusUseCase fuelingStatusUseCase = new FuelingStatusUseCase(fuelingRepository4);
        FuelingRepository fuelingRepository5 = activityComponent.createFuelingRepository();
        FuelingSessionUseCase fuelingSessionUseCase = new FuelingSessionUseCase(fuelingStatusUseCase, fuelingRepository5);
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new FuelingViewModel(loadFuelingUseCase, fuelingActionUseCase, fuelingPreferenceUseCase, fuelingActionUseCase2, fuelingSessionUseCase, analyticsHolder);
      }
      case 15:
        // The only view model here built with no dependencies.
        return new AccountInfoViewModel();
      case 16: {
        UserRepository userRepository = activityComponent.createUserRepository();
        ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
        return new AccountSettingsViewModel(userRepository, configRepository);
      }
      case 17: {
        // The observe and update use cases each read fuelingStatusStoreProvider. They see one
        // store only if that provider returns a single instance.
        FuelingStatusStore statusStore = (FuelingStatusStore) activityComponent.singletonComponent.fuelingStatusStoreProvider.get();
        ObserveFuelingStatusUseCase observeFuelingStatusUseCase = new ObserveFuelingStatusUseCase(statusStore);
        AppComponent singletonComponent = activityComponent.singletonComponent;
        FuelingStatusStore statusStore2 = (FuelingStatusStore) singletonComponent.fuelingStatusStoreProvider.get();
        UpdateFuelingStatusUseCase updateFuelingStatusUseCase = new UpdateFuelingStatusUseCase(statusStore2);
        Context context = singletonComponent.applicationContextModule.a;
        s5.i_2.v(context);
        FuelingNotificationUseCase fuelingNotificationUseCase = new FuelingNotificationUseCase(context);
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new FuelingStatusViewModel(observeFuelingStatusUseCase, updateFuelingStatusUseCase, fuelingNotificationUseCase, analyticsHolder);
      }
      case 18: {
        ContextHelper contextHelper = activityComponent.createContextHelper();
        AccountFormatter accountFormatter = new AccountFormatter();
        C1.j_2 settingsDataStore = (C1.j_2) component.settingsDataStoreProvider.get();
        // The store goes through o7.b_2.z with the label "dataStore" before it is placed in the
        // holder.
        o7.b_2.z(settingsDataStore, "dataStore");
        DependencyHolder settingsHolder = new DependencyHolder();
        settingsHolder.dependency = settingsDataStore;
        // Read again so that settingsSource and settingsHolder each get their own provider result.
        C1.j_2 settingsDataStore2 = (C1.j_2) component.settingsDataStoreProvider.get();
        SourceWrapper settingsSource = new SourceWrapper(settingsDataStore2);
        StoredValueUseCase storedValueUseCase = ActivityComponentImpl.createStoredValueUseCase(activityComponent);
        C1.j_2 appDataStore = (C1.j_2) activityComponent.singletonComponent.appDataStoreProvider.get();
        StoredValueUseCase storedValueUseCase2 = new StoredValueUseCase(appDataStore, 3);
        ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        UserRepository userRepository = activityComponent.createUserRepository();
        return new AccountEditViewModel(contextHelper, accountFormatter, settingsHolder, settingsSource, storedValueUseCase, storedValueUseCase2, configRepository, analyticsHolder, userRepository);
      }
      case 19: {
        SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
        StoredValueUseCase storedValueUseCase = ActivityComponentImpl.createStoredValueUseCase(activityComponent);
        SourceWrapper locationSource = activityComponent.createLocationSourceWrapper();
        UserRepository userRepository = activityComponent.createUserRepository();
        LocationCheckUseCase locationCheckUseCase = ActivityComponentImpl.createLocationCheckUseCase(activityComponent);
        return new StationListViewModel(savedStateHandle, storedValueUseCase, locationSource, userRepository, locationCheckUseCase);
      }
      case 20: {
        StoredValueUseCase storedValueUseCase = ActivityComponentImpl.createStoredValueUseCase(activityComponent);
        StationRepository stationRepository = activityComponent.createStationRepository();
        GetStationsUseCase getStationsUseCase = new GetStationsUseCase(stationRepository);
        StationRepository stationRepository2 = activityComponent.createStationRepository();
        GetStationsUseCase getStationsUseCase2 = new GetStationsUseCase(stationRepository2);
        // StationListUseCase gets two GetStationsUseCase instances over separate repositories, and
        // a third goes straight to StationMapViewModel.
        StationListUseCase stationListUseCase = new StationListUseCase(getStationsUseCase, getStationsUseCase2);
        StationRepository stationRepository3 = activityComponent.createStationRepository();
        GetStationsUseCase getStationsUseCase3 = new GetStationsUseCase(stationRepository3);
        // Three separate DefaultMapper instances: two for StationFilterUseCase and one for the
        // view model.
        DefaultMapper mapper = new DefaultMapper();
        DefaultMapper mapper2 = new DefaultMapper();
        LocationRepository locationRepository = (LocationRepository) activityComponent.singletonComponent.locationRepositoryProvider.get();
        StationFilterUseCase stationFilterUseCase = new StationFilterUseCase(mapper, mapper2, locationRepository);
        DefaultMapper mapper3 = new DefaultMapper();
        LocationTracker locationTracker = (LocationTracker) component.locationTrackerProvider.get();
        DependencyHolder analyticsHolder = activityComponent.createAnalyticsHolder();
        return new StationMapViewModel(storedValueUseCase, stationListUseCase, getStationsUseCase3, stationFilterUseCase, mapper3, locationTracker, analyticsHolder);
      }
      // Reached only for an index outside 0 to 20, which ActivityComponentImpl never assigns.
      default: throw new AssertionError(index);
    }
  }
}
