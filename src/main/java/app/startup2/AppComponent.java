/*
 * Builds the root of the dependency graph. The constructor fills each provider field by calling
 * IndexedProvider.create with this component and a binding index, and routes binding 5 through the
 * retrofit DelegateFactory so providers made before its target is set can already refer to it.
 * fuelingRemote assembles a fueling data source by hand from the IO dispatcher, the binding 22
 * provider and the fuelingApi provider. Each of the two builder methods returns a new child
 * builder holding this component as its parent.
 */
package app.startup2;

import androidx.datastore.core.DataStore;
import app.contact.network.ContactService;
import app.fueling.api.FuelingApi;
import app.network.api.AdsApi;
import app.network.api.OffersApi;
import app.network.api.StationApi;
import app.network.session.SessionApi;
import app.payment.api.TokenSource;
import app.stations.StationsComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import se.st1.st1mobility.core.data.room.StationsDatabase;
import se.st1.st1mobility.core.network.data.datastore.UserCredential;
import se.st1.st1mobility.core.network.data.repository.SessionRepository;
import fueling.status.FuelingStatus;
import fueling.session.ApiDataStoreHolder;
import fueling.session.CoroutineOwner;
import app.fueling.usecase.FuelingDataSource;

/**
 * Root component. It keeps the application context module and one provider per binding index from
 * 0 to 44; retrofit (binding 5) is the only one typed DelegateFactory.
 */
public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppEntryPoint {
    /**
     * Refers to this same instance and is assigned before any provider is made.
     */
    public final AppComponent self;
    /**
     * Stored as passed; the constructor does no null check on it.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Raw Provider fields such as this one return Object from get, so a reader must cast, as
     * fuelingRemote does with provider22.
     */
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider<DataStore<UserCredential>> userCredentialDataStore;
    public final Provider<Interceptor> apiKeyInterceptor;
    /**
     * The only field not built by IndexedProvider: it is created empty and given its target later
     * in the constructor, and DelegateFactory fails if get is called before that target is set.
     */
    public final DelegateFactory<Retrofit> retrofit;
    public final Provider<SessionApi> sessionApi;
    public final Provider<SessionRepository> sessionRepository;
    public final Provider<Interceptor> authInterceptor;
    public final Provider<Interceptor> httpLoggingInterceptor;
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<Converter.Factory> gsonConverterFactory;
    public final Provider provider4;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider placesApi;
    public final Provider provider16;
    public final Provider provider18;
    public final Provider<FirebaseRemoteConfigSettings> remoteConfigSettings;
    public final Provider<FirebaseRemoteConfig> remoteConfig;
    public final Provider provider19;
    /**
     * Binding 22; fuelingRemote reads it as a DataStore of FuelingStatus.
     */
    public final Provider provider22;
    public final Provider<FuelingApi> fuelingApi;
    public final Provider<ContactService> contactService;
    public final Provider provider24;
    public final Provider provider26;
    public final Provider<StationsDatabase> stationsDatabase;
    public final Provider<StationsComponent> stationDao;
    public final Provider<StationApi> stationApi;
    public final Provider provider27;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider<AdsApi> adsApi;
    public final Provider provider37;
    public final Provider<OffersApi> offersApi;
    public final Provider provider39;
    public final Provider provider41;
    public final Provider<TokenSource> tokenSource;
    public final Provider provider42;
    public final Provider provider44;

    /**
     * Every create call receives this before the constructor has returned, so a provider whose get
     * ran during construction would find later fields still null; the assignment order decides
     * which bindings are reachable at each point.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.applicationContextModule = applicationContextModule;

        // Each provider is created for its binding index.
        provider0 = IndexedProvider.create(this, 0);
        provider1 = IndexedProvider.create(this, 1);
        provider2 = IndexedProvider.create(this, 2);
        // Indices do not follow field order: userCredentialDataStore is index 3 and
        // apiKeyInterceptor is index 7, and each index from 0 to 44 is assigned exactly once.
        userCredentialDataStore = IndexedProvider.create(this, 3);
        apiKeyInterceptor = IndexedProvider.create(this, 7);
        // Made before the providers for indices 10, 9, 8, 11, 6 and 12, so any of them that refers
        // to retrofit gets this empty factory rather than null.
        this.retrofit = new DelegateFactory<>();
        sessionApi = IndexedProvider.create(this, 10);
        sessionRepository = IndexedProvider.create(this, 9);
        authInterceptor = IndexedProvider.create(this, 8);
        httpLoggingInterceptor = IndexedProvider.create(this, 11);
        okHttpClient = IndexedProvider.create(this, 6);
        gsonConverterFactory = IndexedProvider.create(this, 12);
        // Binding 5 goes through a delegate whose target may be set only once.
        DelegateFactory delegateFactory = this.retrofit;
        // Index 5 is created only after okHttpClient (index 6) and gsonConverterFactory (index
        // 12), so its provider can capture both fields already assigned.
        Provider delegate = IndexedProvider.create(this, 5);
        // From here on, retrofit.get() forwards to the index 5 provider.
        DelegateFactory.setDelegate(delegateFactory, delegate);
        provider4 = IndexedProvider.create(this, 4);
        provider13 = IndexedProvider.create(this, 13);
        provider14 = IndexedProvider.create(this, 14);
        provider15 = IndexedProvider.create(this, 15);
        placesApi = IndexedProvider.create(this, 17);
        provider16 = IndexedProvider.create(this, 16);
        provider18 = IndexedProvider.create(this, 18);
        remoteConfigSettings = IndexedProvider.create(this, 21);
        remoteConfig = IndexedProvider.create(this, 20);
        provider19 = IndexedProvider.create(this, 19);
        provider22 = IndexedProvider.create(this, 22);
        fuelingApi = IndexedProvider.create(this, 23);
        contactService = IndexedProvider.create(this, 25);
        provider24 = IndexedProvider.create(this, 24);
        provider26 = IndexedProvider.create(this, 26);
        stationsDatabase = IndexedProvider.create(this, 29);
        stationDao = IndexedProvider.create(this, 28);
        stationApi = IndexedProvider.create(this, 30);
        provider27 = IndexedProvider.create(this, 27);
        provider31 = IndexedProvider.create(this, 31);
        provider32 = IndexedProvider.create(this, 32);
        provider33 = IndexedProvider.create(this, 33);
        provider34 = IndexedProvider.create(this, 34);
        provider35 = IndexedProvider.create(this, 35);
        provider36 = IndexedProvider.create(this, 36);
        adsApi = IndexedProvider.create(this, 38);
        provider37 = IndexedProvider.create(this, 37);
        offersApi = IndexedProvider.create(this, 40);
        provider39 = IndexedProvider.create(this, 39);
        provider41 = IndexedProvider.create(this, 41);
        tokenSource = IndexedProvider.create(this, 43);
        provider42 = IndexedProvider.create(this, 42);
        provider44 = IndexedProvider.create(this, 44);
    }

    /**
     * Returns a new builder on each call, passing this component as its parent.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this);
    }

    /**
     * Also a new builder per call; ScopedComponentBuilder receives this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ScopedComponentBuilder(this);
    }

    /**
     * Nothing here is cached: each call builds a new holder, owner and data source, and asks both
     * providers again.
     */
    public final FuelingDataSource fuelingRemote() {
        // Kotlin's Dispatchers.IO property, read through its Java getter.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Throws NullPointerException if the dispatcher is null, before either provider is read.
        Preconditions.checkNotNullFromProvides(dispatcher);
        // provider22 is the fueling status DataStore (binding 22).
        // provider22 is read before fuelingApi.
        @SuppressWarnings("unchecked")
        DataStore<FuelingStatus> statusStore = (DataStore<FuelingStatus>) provider22.get();
        ApiDataStoreHolder holder = new ApiDataStoreHolder(dispatcher, statusStore);
        // fuelingApi is typed, so it yields a FuelingApi.
        FuelingApi fuelingApi = this.fuelingApi.get();
        // The owner gets only the API; the dispatcher reaches the data source both directly and
        // through the holder.
        CoroutineOwner owner = new CoroutineOwner(fuelingApi);
        return new FuelingDataSource(dispatcher, holder, owner);
    }
}
