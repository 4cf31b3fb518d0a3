/*
 * Builds view models on demand for ActivityComponentImpl. get() switches on a fixed index and
 * constructs one view model together with its whole dependency graph. Objects held by AppComponent
 * come from its fields and providers. Other objects come from the factory methods of
 * ActivityComponentImpl, which return a new instance on every call, so repeated calls within one
 * case give separate objects rather than a shared one. Every get() returns a new view model. The
 * pairing of index and class must match the map keys in getHiltViewModelMap.
 */
package app.startup2;

import account.SessionViewModel;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.analytics.AnalyticsRepository;
import app.api.ApiHolder;
import app.carwash.CarWashViewModel;
import app.config.AppConfig;
import app.core.CoreHolder;
import app.data.RegisteredPhoneSource;
import app.domain.offer.MainOfferLoader;
import app.domain.offer.NearestStationFinder;
import app.encoders.ContextServiceHolder;
import app.food.FoodMenuLoader;
import app.food.FoodService;
import app.foodmenu.FoodMenuApi;
import app.fueling.usecase.FuelingDataSource;
import app.fueling.usecase.FuelingRemote;
import app.home.HomeViewModel;
import app.home.MarketingCloudRepository;
import app.http2.Repository;
import app.network.api.ActivityEventApi;
import app.network.api.BackendStatusApi;
import app.network.api.UserApi;
import app.offers.OfferViewModel;
import app.onboarding.LoginViewModel;
import app.onboarding.PhoneViewModel;
import app.payment.card.CardRepository;
import app.payment.card.CardStore;
import app.payment.card.PaymentRepository;
import app.payment.card.ReceiptRepository;
import app.payment3.PaymentViewModel;
import app.payment3.ReceiptsViewModel;
import app.places.AuthSessionRepository;
import app.places.BackendStatusRepository;
import app.places.FetchBackendStatus;
import app.places.StationRepository;
import app.receipt.CardAdder;
import app.receipt.CardGroupUpdater;
import app.receipt.CardListLoader;
import app.receipt.CardSelector;
import app.receipt.MerchantIdFetcher;
import app.receipt.MonthBoundsHelper;
import app.receipt.PaymentContext;
import app.receipt.ReceiptDataHolder;
import app.receipt.ReceiptHolder;
import app.receipt.ReceiptRepositoryHolder;
import app.refuel2.EventSender;
import app.refuel2.LocationTracker;
import app.refuel2.RefuelVerifier;
import app.refuel2.RegisteredUserLoader;
import app.refuel2.RegistrationStore;
import app.refuel2.SettingsStore;
import app.repository.AdsRepository;
import app.repository.OffersRepository;
import app.repository.PlacesRepository;
import app.settings.AccountDeleteViewModel;
import app.settings.InboxViewModel;
import app.settings.ProfileViewModel;
import app.settings.SettingsViewModel;
import app.startup.MainViewModel;
import app.station.PlaceLookup;
import app.station.StationFilter;
import app.station.StationSearch;
import app.station.ui2.StationDetailViewModel;
import app.station.ui2.StationMapViewModel;

import auth.AccountSignIn;
import auth.EmailSignIn;
import auth.GoogleSignIn;
import auth.OtpSender;
import auth.SessionRefresher;
import auth.SkipAuthentication;

import catalog.CatalogViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import db.ConfigRepository;
import db.SessionCleaner;
import db.UserLocaleSync;

import encoding.HttpEncoder;

import fueling.CheckResultUseCase;
import fueling.DeliveryNoteUseCase;
import fueling.FuelingInitializer;
import fueling.RefuelPaymentStarter;
import fueling.polling.FuelingStatusPoller;
import fueling.pump.FuelingPumpPoller;
import fueling2.FuelingDeliveryNoteViewModel;
import fueling2.FuelingPumpViewModel;
import fueling2.FuelingViewModel;

import inboxdomain.GetMessagesUseCase;

import permissions.PermissionsHelper;

import prefs.Preferences;

import repository.NotificationRepository;
import repository.UserRepository;

import se.st1.st1mobility.core.model.CountryCode;
import app.localization.RegionLocalesKt;
import se.st1.st1mobility.core.network.data.repository.SessionRepository;

import tracking.AnalyticsTracker;

/** Builds the view model that belongs to the given index. */
public final class SwitchingProvider implements dagger.internal.Provider {
  /**
   * Holds the Retrofit client, the data stores, the APIs and the numbered providers that the cases
   * read.
   */
  public final AppComponent component;
  /**
   * Supplies the factory methods, the application context and the saved-state handle.
   */
  public final ActivityComponentImpl activityComponent;
  /**
   * Selects the case in get(). ActivityComponentImpl assigns each value from 0 to 18 exactly once,
   * and any other value makes get() throw.
   */
  public final int index;

  /**
   * The constructor only stores its arguments; no objects are built until get() is called.
   */
  public SwitchingProvider(AppComponent component, ActivityComponentImpl activityComponent,
                           int index) {
    this.component = component;
    this.activityComponent = activityComponent;
    this.index = index;
  }

  @Override
  public final Object get() {
    // The context is resolved before the switch for every index, including cases that never use
    // it.
    Context context = activityComponent.context();
    switch (index) {
      // The one session repository goes both to SessionCleaner and to the view model. The cleaner
      // also receives the stored value of kind 1.
      case 0: {
        SessionRepository sessionRepository = component.sessionRepository.get();
        SessionCleaner sessionCleaner = new SessionCleaner(sessionRepository, activityComponent.createStoredValueUseCase(1));
        return new SessionViewModel(activityComponent.createUserRepository(), sessionCleaner, sessionRepository);
      }
      case 1:
        return new OfferViewModel((OffersRepository) component.provider39.get());
      // Every factory-method call creates a new object. For example, the six
      // createUserRepository() calls in this case give the sign-in steps and the view model six
      // distinct repositories. The four createContextHelper() calls likewise give four holders.
      case 2: {
        ContextServiceHolder dispatchers = activityComponent.createContextHelper();
        EmailSignIn emailSignIn = new EmailSignIn(dispatchers, activityComponent.createUserRepository());
        AccountSignIn accountSignIn = new AccountSignIn(context, activityComponent.createContextHelper(), activityComponent.createUserRepository(), activityComponent.createAnalyticsHolder());
        SkipAuthentication skipAuthentication = new SkipAuthentication(activityComponent.createUserRepository());
        OtpSender otpSender = new OtpSender(activityComponent.createContextHelper(), new HttpEncoder(), activityComponent.createUserRepository());
        SessionRefresher sessionRefresher = new SessionRefresher(activityComponent.createContextHelper(), activityComponent.createUserRepository());
        return new LoginViewModel(emailSignIn, accountSignIn, skipAuthentication, otpSender, new GoogleSignIn(), sessionRefresher,
            activityComponent.createUserRepository(), new AppConfig(context), activityComponent.createAnalyticsHolder(), (UserApi) component.provider4.get());
      }
      // cardListLoader shares one PaymentRepository and one CardStore. The payment collaborators
      // make four more createPaymentRepository() calls, which with the one above gives five
      // repositories in total. Two separate ReceiptHolder instances fill the second and fourth
      // arguments.
      case 3: {
        PaymentRepository paymentRepository = activityComponent.createPaymentRepository();
        CardStore cardStore = activityComponent.createCardStore();
        CardListLoader cardListLoader = new CardListLoader(paymentRepository, cardStore);
        CardAdder cardAdder = new CardAdder(new MerchantIdFetcher(activityComponent.createPaymentRepository()), activityComponent.createPaymentRepository());
        return new PaymentViewModel(cardListLoader, new ReceiptHolder(activityComponent.createPaymentRepository()), new CardGroupUpdater(activityComponent.createCardStore()),
            new ReceiptHolder(activityComponent.createPaymentRepository()), cardAdder, activityComponent.createAnalyticsHolder());
      }
      case 4: {
        // provider42 is read once, so the holder and the month helper work on the same receipt
        // repository.
        ReceiptRepository receiptRepository = (ReceiptRepository) component.provider42.get();
        return new ReceiptsViewModel(new ReceiptRepositoryHolder(receiptRepository), new MonthBoundsHelper(receiptRepository),
            new PaymentContext(context), activityComponent.createAnalyticsHolder());
      }
      case 5: {
        // One deleted-accounts store backs both RegistrationStore and its kind-0 SettingsStore.
        // The user remote repository is built twice: once for the loader and once for
        // UserLocaleSync.
        DataStore deletedAccounts = AppDataStores.getDeletedAccountsStore(context);
        RegistrationStore registrationStore = new RegistrationStore(deletedAccounts, new SettingsStore(deletedAccounts, 0));
        RegisteredUserLoader fetcher = new RegisteredUserLoader(activityComponent.createUserRemoteRepository(), activityComponent.createUserRepository());
        return new AccountDeleteViewModel(new UserLocaleSync(registrationStore, fetcher, activityComponent.createUserRemoteRepository()));
      }
      case 6:
        // The marketing cloud repository is new here, so the inbox does not share it with case 7.
        return new InboxViewModel(new GetMessagesUseCase(new NotificationRepository(activityComponent.createMarketingCloudRepository())));
      case 7: {
        // One MarketingCloudRepository goes into the NotificationRepository and also directly to
        // the view model, so both hold the same object. The two analytics holders are distinct.
        // The stored values of kind 0 and kind 3 are passed in that order.
        MarketingCloudRepository marketingCloudRepository = activityComponent.createMarketingCloudRepository();
        return new SettingsViewModel(new AppConfig(context), new ConfigRepository(AppDataStores.getUserSettingsStore(context)),
            activityComponent.createAnalyticsHolder(), new NotificationRepository(marketingCloudRepository),
            activityComponent.createStoredValueUseCase(0), activityComponent.createStoredValueUseCase(3), marketingCloudRepository,
            activityComponent.createAnalyticsHolder(), activityComponent.createUserRepository());
      }
      case 8: {
        // The backend-status service is created from the Retrofit client. Its repository receives
        // an AppConfig built from the context and the IO dispatcher.
        BackendStatusApi backendStatusApi = component.retrofit.get().create(BackendStatusApi.class);
        FetchBackendStatus fetchBackendStatus = new FetchBackendStatus(new BackendStatusRepository(backendStatusApi, new AppConfig(context), ActivityComponentImpl.io()));
        return new MainViewModel(fetchBackendStatus, (UserApi) component.provider4.get(), component.remoteConfig.get(),
            (DataStore) component.provider15.get(), AppDataStores.getRegistrationInfoStore(context),
            activityComponent.createMarketingCloudRepository(), activityComponent.createUserRepository());
      }
      case 9: {
        // Cases 9 and 10 read the one station repository of the application component.
        StationRepository stationRepository = (StationRepository) component.provider27.get();
        // The verifier wraps the location tracker from provider36. Cases 10, 11 and 15 read the
        // same provider.
        RefuelVerifier refuelVerifier = new RefuelVerifier((LocationTracker) component.provider36.get());
        return new StationDetailViewModel(activityComponent.savedStateHandle, activityComponent.createStoredValueUseCase(0), stationRepository,
            activityComponent.createUserRepository(), refuelVerifier);
      }
      case 10: {
        StationRepository stationRepository = (StationRepository) component.provider27.get();
        // The place lookups share the one places repository of the application component.
        PlacesRepository placesRepository = (PlacesRepository) component.provider16.get();
        StationSearch stationSearch = new StationSearch(new PlaceLookup(placesRepository));
        // Like case 17, this view model takes an AnalyticsRepository directly rather than one
        // wrapped in a CoreHolder.
        return new StationMapViewModel(activityComponent.createStoredValueUseCase(0), stationSearch, new PlaceLookup(placesRepository),
            new StationFilter(stationRepository), new PermissionsHelper(), (LocationTracker) component.provider36.get(),
            activityComponent.createAnalyticsRepository());
      }
      case 11: {
        StationRepository stationRepository = (StationRepository) component.provider27.get();
        // The offer loader reads provider39, the same provider whose result case 1 passes to
        // OfferViewModel.
        return new HomeViewModel(new NearestStationFinder(stationRepository), new MainOfferLoader((OffersRepository) component.provider39.get()),
            (AdsRepository) component.provider37.get(), (LocationTracker) component.provider36.get());
      }
      case 12:
        // Reads the registration-info store, the same AppDataStores store that
        // createUserRepository and case 8 use.
        return new CarWashViewModel(new RegisteredPhoneSource(AppDataStores.getRegistrationInfoStore(context)));
      case 13: {
        FoodService foodService = new FoodService((FoodMenuApi) component.provider26.get(), ActivityComponentImpl.io());
        // The menu country is fixed to CountryCode.SWEDEN. The locale is read once, when this view
        // model is built.
        return new CatalogViewModel(new FoodMenuLoader(foodService, CountryCode.SWEDEN, RegionLocalesKt.currentRegionLocale()));
      }
      case 14: {
        // Both CheckResultUseCase instances share this new FuelingRemote. The data source from
        // component.fuelingRemote() feeds both the view model and the status poller.
        FuelingRemote fuelingRemote = new FuelingRemote(component.fuelingApi.get(), ActivityComponentImpl.io());
        FuelingDataSource fuelingDataSource = component.fuelingRemote();
        // The status poller gets the constant 2000L. The pump poller in case 15 gets its own
        // constant, 5000L, so changing one leaves the other unchanged.
        return new FuelingViewModel(activityComponent.savedStateHandle, new CheckResultUseCase(fuelingRemote), new CheckResultUseCase(fuelingRemote),
            fuelingDataSource, new FuelingStatusPoller(fuelingDataSource, 2000L), activityComponent.createAnalyticsHolder());
      }
      case 15: {
        // One station repository and one new FuelingRemote are shared: the initializer and the
        // view model use the repository, and the initializer and the pump poller use the remote.
        // component.fuelingRemote() is called twice, once for the initializer and once for the
        // payment starter.
        StationRepository stationRepository = (StationRepository) component.provider27.get();
        FuelingRemote fuelingRemote = new FuelingRemote(component.fuelingApi.get(), ActivityComponentImpl.io());
        // CardRepository is built twice over provider1's data store, once here and once for the
        // receipt data. The stored value of kind 1 is also created twice.
        CardSelector cardSelector = new CardSelector(new CardListLoader(activityComponent.createPaymentRepository(), activityComponent.createCardStore()),
            new CardRepository((DataStore) component.provider1.get(), ActivityComponentImpl.io()));
        FuelingInitializer fuelingInitializer = new FuelingInitializer((LocationTracker) component.provider36.get(), stationRepository, fuelingRemote,
            component.fuelingRemote());
        RefuelPaymentStarter refuelPaymentStarter = new RefuelPaymentStarter(component.fuelingRemote(), new MerchantIdFetcher(activityComponent.createPaymentRepository()),
            new ReceiptDataHolder(new CardRepository((DataStore) component.provider1.get(), ActivityComponentImpl.io())), activityComponent.createStoredValueUseCase(1));
        return new FuelingPumpViewModel(activityComponent.savedStateHandle, cardSelector, stationRepository, new FuelingPumpPoller(fuelingRemote, 5000L),
            fuelingInitializer, refuelPaymentStarter, new AnalyticsTracker(activityComponent.createAnalyticsRepository()), activityComponent.createAnalyticsHolder(),
            new Preferences(), activityComponent.createStoredValueUseCase(1));
      }
      case 16: {
        // In this case the use case gets the locally built FuelingRemote, while the view model
        // gets component.fuelingRemote(). The settings store over user settings is built with kind
        // 0.
        FuelingRemote fuelingRemote = new FuelingRemote(component.fuelingApi.get(), ActivityComponentImpl.io());
        return new FuelingDeliveryNoteViewModel(activityComponent.savedStateHandle, new DeliveryNoteUseCase(fuelingRemote), component.fuelingRemote(),
            (StationRepository) component.provider27.get(), new SettingsStore(AppDataStores.getUserSettingsStore(context), 0), activityComponent.createAnalyticsHolder());
      }
      case 17:
        // Two separate user remote repositories are built here, one wrapped in UserRepository and
        // one in a CoreHolder.
        return new ProfileViewModel(new UserRepository(activityComponent.createUserRemoteRepository()), new CoreHolder(activityComponent.createUserRemoteRepository()),
            new AppConfig(context), activityComponent.createAnalyticsRepository());
      case 18: {
        // userRemote is shared by the user loader and the CoreHolder. EventSender gets its own
        // loader over a second remote repository, plus the activity-event service from provider18
        // wrapped in a new ApiHolder that runs on the IO dispatcher.
        ApiHolder userRemote = activityComponent.createUserRemoteRepository();
        RegisteredUserLoader userLoader = new RegisteredUserLoader(userRemote, activityComponent.createUserRepository());
        CardListLoader cardListLoader = new CardListLoader(activityComponent.createPaymentRepository(), activityComponent.createCardStore());
        EventSender eventSender = new EventSender(new ApiHolder((ActivityEventApi) component.provider18.get(), ActivityComponentImpl.io()),
            new RegisteredUserLoader(activityComponent.createUserRemoteRepository(), activityComponent.createUserRepository()), new AppConfig(context));
        return new PhoneViewModel(new HttpEncoder(), cardListLoader, userLoader, new Repository(), new CoreHolder(userRemote), eventSender,
            new AppConfig(context), activityComponent.createAnalyticsHolder());
      }
      // Any index outside 0 to 18 ends here with an AssertionError that carries the index. Adding
      // a view model therefore needs a case here, a provider field, and a map entry in
      // ActivityComponentImpl.
      default: throw new AssertionError(index);
    }
  }
}
