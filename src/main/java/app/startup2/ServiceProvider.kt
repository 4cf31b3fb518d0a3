/*
 * Builds the app's shared services on request, picking which one by an integer id fixed when the
 * provider is made. Each id selects one branch of get, which builds a Retrofit API, repository,
 * DataStore, Room database, Firebase object or HTTP piece. Each branch takes what it needs from
 * the other providers on the AppComponent. The API branches use component.retrofit, which uses
 * component.okHttpClient, which takes the interceptors, and repositories take those APIs. Every
 * call to get runs its branch again, since this class keeps no instance.
 */
package app.startup2

import analytics.AnalyticsDefaults
import android.location.Geocoder
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.contact.ContactRepository
import app.contact.network.ContactService
import app.contact.remote.ContactRemoteDataSource
import app.places.StationRepository
import app.stations2.StationRemoteSource
import app.foodmenu.FoodMenuApi
import app.fueling.api.FuelingApi
import app.fueling.usecase.FuelingDataSource
import app.home.HomeViewModelFactory
import app.network.api.ActivityEventApi
import app.network.api.AdsApi
import app.network.api.EmailEnrollApi
import app.network.api.GoogleMapsApi
import app.network.api.OffersApi
import app.network.api.PlacesApi
import app.network.api.StationApi
import app.network.api.UserApi
import app.network.converter.ResponseConverterFactory
import app.network.interceptor.ApiKeyInterceptor
import app.network.interceptor.AuthenticationInterceptor
import app.network.session.SessionApi
import app.payment.DefaultPaymentCardDataStoreSerializer
import app.payment.PaymentCardDataStoreSerializer
import app.payment.PaymentCardNameListDataStoreSerializer
import app.payment.api.TicketApi
import app.payment.api.TokenSource
import app.payment.card.ReceiptRepository
import app.payment.card.datastore.ReceiptDataStoreSerializer
import app.payment.card.datastore.TicketDataStoreSerializer
import app.payment.source.TokenDataSource
import app.refuel2.LocationTracker
import app.repository.AdsRepository
import app.repository.OffersRepository
import app.repository.PlacesRepository
import app.repository.RemoteConfigRepository
import app.stations2.StationsRepository
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import fueling.FuelingStatusUseCase
import fueling.FuelingUseCase
import fueling.status.FuelingStatusFileSerializer
import fueling2.FuelingFacade
import fueling2.FuelingStatusFacade
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.st1.st1mobility.core.data.room.StationsDatabase
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory
import se.st1.st1mobility.core.network.data.datastore.UserCredentialSerializer
import se.st1.st1mobility.core.network.data.repository.SessionRepository
import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository
import se.st1.st1mobility.core.network.serializer.DateDeserializer

/**
 * One instance serves one id. The component supplies the application context, through
 * applicationContextModule, and every other provider the branches read.
 */
class ServiceProvider(
  private val component: AppComponent,
  private val id: Int
) : Provider<Any?> {

  /**
   * Ids 0 through 44 each have a branch. Any other id throws AssertionError carrying that id, so
   * an id with no branch fails on the first get.
   */
  override fun get(): Any? = when (id) {
    44 -> component.retrofit.get().create(GoogleMapsApi::class.java)
    43 -> component.retrofit.get().create(TokenSource::class.java)
    // The raw TokenSource from component.tokenSource is wrapped in TokenDataSource before the
    // repository sees it, and the repository gets the IO dispatcher for its blocking work.
    42 -> ReceiptRepository(TokenDataSource(component.tokenSource.get()), Dispatchers.IO)
    41 -> component.retrofit.get().create(EmailEnrollApi::class.java)
    40 -> component.retrofit.get().create(OffersApi::class.java)
    39 -> OffersRepository(component.offersApi.get(), Dispatchers.IO)
    38 -> component.retrofit.get().create(AdsApi::class.java)
    37 -> AdsRepository(component.adsApi.get(), Dispatchers.IO)
    // The fused location client is built from the application context, not an Activity, so the
    // tracker does not hold on to any screen.
    36 -> LocationTracker(
        LocationServices.getFusedLocationProviderClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
    )
    35 -> FuelingStatusFacade(
        FuelingStatusUseCase(component.fuelingRemote()),
        Dispatchers.IO
    )
    // DataStore allows only one active instance per file in a process, so this branch and the
    // other file-backed ones must be resolved once per file. The scope pairs the IO dispatcher
    // with a SupervisorJob, so one failed write does not cancel the store's scope.
    34 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      DataStoreFactory.create(
          serializer = ReceiptDataStoreSerializer,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("receipts.pb") }
      )
    }
    33 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      DataStoreFactory.create(
          serializer = TicketDataStoreSerializer,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("tickets.pb") }
      )
    }
    32 -> component.retrofit.get().create(TicketApi::class.java)
    // fuelingRemote() is called twice: once for the facade directly and once for the
    // FuelingUseCase it wraps.
    31 -> FuelingFacade(
        Dispatchers.IO,
        component.fuelingRemote(),
        FuelingUseCase(component.fuelingRemote())
    )
    30 -> component.retrofit.get().create(StationApi::class.java)
    // allowMainThreadQueries stops Room from throwing when a query runs on the main thread.
    // fallbackToDestructiveMigration drops and recreates the tables when the schema version
    // changes without a migration, so cached station rows are lost.
    29 -> Room.databaseBuilder(
        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
        StationsDatabase::class.java,
        "stations_database"
    )
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
    28 -> component.stationsDatabase.get().stationDao()
    27 -> StationRepository(
        Dispatchers.IO,
        StationsRepository(component.stationDao.get()),
        StationRemoteSource(component.stationApi.get())
    )
    26 -> component.retrofit.get().create(FoodMenuApi::class.java)
    25 -> component.retrofit.get().create(ContactService::class.java)
    24 -> ContactRepository(
        ContactRemoteDataSource(component.contactService.get(), Dispatchers.IO),
        Dispatchers.IO
    )
    23 -> component.retrofit.get().create(FuelingApi::class.java)
    22 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      DataStoreFactory.create(
          serializer = FuelingStatusFileSerializer.INSTANCE,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("fueling_status.pb") }
      )
    }
    // The fetch timeout is 20 seconds. The minimum interval converts 7,200,000 ms to 7,200
    // seconds, or two hours, so fetches within that window are served from the cached config.
    21 -> FirebaseRemoteConfigSettings.Builder()
        .setFetchTimeoutInSeconds(20L)
        .setMinimumFetchIntervalInSeconds(TimeUnit.MILLISECONDS.toSeconds(7200000L))
        .build()
    // setConfigSettingsAsync and setDefaultsAsync return tasks that are not awaited, so the
    // instance is returned before either may have taken effect. getInstance returns the same
    // Firebase singleton each time, so every call applies them again.
    20 -> {
      val settings = component.remoteConfigSettings.get()
      val remoteConfig = FirebaseRemoteConfig.getInstance()
      remoteConfig.setConfigSettingsAsync(settings)
      remoteConfig.setDefaultsAsync(mutableMapOf<String, Any>("termsOfServiceVersion" to ""))
      remoteConfig
    }
    19 -> RemoteConfigRepository(component.remoteConfig.get())
    18 -> component.retrofit.get().create(ActivityEventApi::class.java)
    17 -> component.retrofit.get().create(PlacesApi::class.java)
    16 -> {
      val placesApi = component.placesApi.get() as PlacesApi
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      // The Geocoder is passed as a lambda, so one is created only when the repository invokes it.
      PlacesRepository(placesApi, { Geocoder(context) }, Dispatchers.IO)
    }
    15 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      // Unlike the proto stores, this is a key-value preferences store named settings, with no
      // serializer.
      PreferenceDataStoreFactory.create(
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.preferencesDataStoreFile("settings") }
      )
    }
    // Collection is switched on explicitly before the default parameters are set. Every event
    // logged afterwards carries the DEFAULTS entries plus domain.
    14 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      val analytics = FirebaseAnalytics.getInstance(context)
      analytics.setAnalyticsCollectionEnabled(true)
      val parameters = AnalyticsDefaults.DEFAULTS
      // getPackageInfo is asked about the app's own package, so the domain value is that package
      // name.
      parameters.putString(
          "domain",
          context.packageManager.getPackageInfo(context.packageName, 0).packageName
      )
      analytics.setDefaultEventParameters(parameters)
      analytics
    }
    13 -> HomeViewModelFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
    12 -> {
      // Every java.util.Date field in a JSON response is parsed by DateDeserializer, not by Gson's
      // built-in date handling.
      val gson = GsonBuilder()
          .registerTypeAdapter(Date::class.java, DateDeserializer())
          .create()
      GsonConverterFactory.create(gson)
    }
    // BASIC logs only the request and response lines, with method, URL, status, timing and size.
    // Headers and bodies are left out.
    11 -> HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    10 -> component.retrofit.get().create(SessionApi::class.java)
    9 -> SessionRepository(
        component.sessionApi.get(),
        UserCredentialRepository(component.userCredentialDataStore.get())
    )
    // The sessionRepository provider is passed without calling get. Resolving it here would need
    // component.sessionApi, which is created from component.retrofit, whose client needs this
    // interceptor. Passing the provider delays that until the interceptor asks for the repository.
    8 -> AuthenticationInterceptor(component.sessionRepository)
    7 -> ApiKeyInterceptor()
    // Application interceptors run in the order added: the API key one first, then authentication,
    // then logging. So the logger sees each request after the first two have handled it. Connect,
    // read and write each time out after 30 seconds.
    6 -> OkHttpClient.Builder()
        .addInterceptor(component.apiKeyInterceptor.get())
        .addInterceptor(component.authInterceptor.get())
        .addInterceptor(component.httpLoggingInterceptor.get())
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()
    // Retrofit requires the base URL to end in "/". Relative paths in the API interfaces resolve
    // against it. The setting backend.url names it; by default the backend stand-in on this machine.
    5 -> Retrofit.Builder()
        .baseUrl(System.getProperty("backend.url", "http://127.0.0.1:8089/api/"))
        .client(component.okHttpClient.get())
        .addConverterFactory(component.gsonConverterFactory.get())
        .addConverterFactory(ResponseConverterFactory())
        .addCallAdapterFactory(NetworkResultCallAdapterFactory())
        .build()
    // Like the other create calls, this yields a Retrofit proxy whose methods send requests
    // through the shared client and converters.
    4 -> component.retrofit.get().create(UserApi::class.java)
    3 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      // The user credentials read by UserCredentialRepository for SessionRepository are stored
      // here, in their own proto file.
      DataStoreFactory.create(
          serializer = UserCredentialSerializer,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("user_credential.pb") }
      )
    }
    2 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      DataStoreFactory.create(
          serializer = PaymentCardDataStoreSerializer,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("payment_card.pb") }
      )
    }
    1 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      DataStoreFactory.create(
          serializer = DefaultPaymentCardDataStoreSerializer.INSTANCE,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("default_payment_card.pb") }
      )
    }
    // The three payment-card stores, ids 2, 1 and 0, each write to a separate file, so they do not
    // share one DataStore.
    0 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
      DataStoreFactory.create(
          serializer = PaymentCardNameListDataStoreSerializer.INSTANCE,
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { context.dataStoreFile("payment_card_names.pb") }
      )
    }
    else -> throw AssertionError(id)
  }

}
