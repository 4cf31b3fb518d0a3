package app.startup2;

import G8.L_2;
import fueling.FuelingApi;
import login.LoginApi;
import fueling.session.ApiDataStoreHolder;
import fueling.session.CoroutineOwner;
import app.fueling.usecase.FuelingDataSource;

/**
 * Root component. It keeps the eight constructor inputs and one provider per binding index from 0
 * to 44; provider5 is the only one typed F6.a_2.
 */
public final class AppComponent implements C6.c_2, C6.i_2, E6.a_2, AppEntryPoint {
    public final AppComponent self;
    public final H1.n_2 networkClient;
    public final h9.k_2 dataSource;
    public final o4.c_2 settings;
    public final h9.w_2 sessionStore;
    public final A2.e_2 authProvider;
    public final h9.w_2 cacheStore;
    public final A2.e_2 tokenStore;
    public final A2.e_2 deviceInfo;
    public final F6.d_2 provider0;
    public final F6.d_2 provider1;
    public final F6.d_2 provider2;
    public final F6.d_2 provider3;
    public final F6.d_2 provider7;
    public final F6.a_2 provider5;
    public final F6.d_2 provider10;
    public final F6.d_2 provider9;
    public final F6.d_2 provider8;
    public final F6.d_2 provider11;
    public final F6.d_2 provider6;
    public final F6.d_2 provider12;
    public final F6.d_2 provider4;
    public final F6.d_2 provider13;
    public final F6.d_2 provider14;
    public final F6.d_2 provider15;
    public final F6.d_2 provider17;
    public final F6.d_2 provider16;
    public final F6.d_2 provider18;
    public final F6.d_2 provider21;
    public final F6.d_2 provider20;
    public final F6.d_2 provider19;
    public final F6.d_2 provider22;
    public final F6.d_2 provider23;
    public final F6.d_2 provider25;
    public final F6.d_2 provider24;
    public final F6.d_2 provider26;
    public final F6.d_2 provider29;
    public final F6.d_2 provider28;
    public final F6.d_2 provider30;
    public final F6.d_2 provider27;
    public final F6.d_2 provider31;
    public final F6.d_2 provider32;
    public final F6.d_2 provider33;
    public final F6.d_2 provider34;
    public final F6.d_2 provider35;
    public final F6.d_2 provider36;
    public final F6.d_2 provider38;
    public final F6.d_2 provider37;
    public final F6.d_2 provider40;
    public final F6.d_2 provider39;
    public final F6.d_2 provider41;
    public final F6.d_2 provider43;
    public final F6.d_2 provider42;
    public final F6.d_2 provider44;

    public AppComponent(H1.n_2 networkClient, h9.w_2 cacheStore, h9.k_2 dataSource, h9.w_2 sessionStore, A2.e_2 authProvider, o4.c_2 settings, A2.e_2 tokenStore, A2.e_2 deviceInfo) {
        this.self = this;
        this.networkClient = networkClient;
        this.dataSource = dataSource;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.authProvider = authProvider;
        this.cacheStore = cacheStore;
        this.tokenStore = tokenStore;
        this.deviceInfo = deviceInfo;

        // Each provider is created for its binding index.
        provider0 = IndexedProvider.create(this, 0);
        provider1 = IndexedProvider.create(this, 1);
        provider2 = IndexedProvider.create(this, 2);
        provider3 = IndexedProvider.create(this, 3);
        // Creation order is not numeric. Keep each field paired with the index in its name when
        // reordering.
        provider7 = IndexedProvider.create(this, 7);
        // The holder for binding 5 is created empty here, before providers 6 through 12, and
        // receives its target only after them.
        this.provider5 = new F6.a_2();
        provider10 = IndexedProvider.create(this, 10);
        provider9 = IndexedProvider.create(this, 9);
        provider8 = IndexedProvider.create(this, 8);
        provider11 = IndexedProvider.create(this, 11);
        provider6 = IndexedProvider.create(this, 6);
        provider12 = IndexedProvider.create(this, 12);
        // Binding 5 goes through a delegate whose target may be set only once.
        F6.a_2 delegateFactory = this.provider5;
        F6.d_2 delegate = IndexedProvider.create(this, 5);
        // Throws IllegalStateException if a target is already present, so this must remain the
        // only assignment to it.
        if (delegateFactory.a != null) {
            throw new IllegalStateException();
        }
        delegateFactory.a = delegate;
        provider4 = IndexedProvider.create(this, 4);
        provider13 = IndexedProvider.create(this, 13);
        provider14 = IndexedProvider.create(this, 14);
        provider15 = IndexedProvider.create(this, 15);
        provider17 = IndexedProvider.create(this, 17);
        provider16 = IndexedProvider.create(this, 16);
        provider18 = IndexedProvider.create(this, 18);
        provider21 = IndexedProvider.create(this, 21);
        provider20 = IndexedProvider.create(this, 20);
        provider19 = IndexedProvider.create(this, 19);
        provider22 = IndexedProvider.create(this, 22);
        provider23 = IndexedProvider.create(this, 23);
        provider25 = IndexedProvider.create(this, 25);
        provider24 = IndexedProvider.create(this, 24);
        provider26 = IndexedProvider.create(this, 26);
        provider29 = IndexedProvider.create(this, 29);
        provider28 = IndexedProvider.create(this, 28);
        provider30 = IndexedProvider.create(this, 30);
        provider27 = IndexedProvider.create(this, 27);
        provider31 = IndexedProvider.create(this, 31);
        provider32 = IndexedProvider.create(this, 32);
        provider33 = IndexedProvider.create(this, 33);
        provider34 = IndexedProvider.create(this, 34);
        provider35 = IndexedProvider.create(this, 35);
        provider36 = IndexedProvider.create(this, 36);
        provider38 = IndexedProvider.create(this, 38);
        provider37 = IndexedProvider.create(this, 37);
        provider40 = IndexedProvider.create(this, 40);
        provider39 = IndexedProvider.create(this, 39);
        provider41 = IndexedProvider.create(this, 41);
        provider43 = IndexedProvider.create(this, 43);
        provider42 = IndexedProvider.create(this, 42);
        provider44 = IndexedProvider.create(this, 44);
    }

    /**
     * Builds a new ApiDataStoreHolder, CoroutineOwner and FuelingDataSource on every call. The
     * same dispatcher is passed to both the holder and the returned data source.
     */
    public final FuelingDataSource createNavigator() {
        M8.e_2 dispatcher = L_2.b;
        s5.i_2.v(dispatcher);
        // The cast throws ClassCastException if provider22 yields something other than a LoginApi.
        // provider22 is read before provider23.
        LoginApi loginApi = (LoginApi) provider22.get();
        ApiDataStoreHolder holder = new ApiDataStoreHolder(dispatcher, loginApi);
        // The same cast rule applies here: provider23 must yield a FuelingApi.
        FuelingApi fuelingApi = (FuelingApi) provider23.get();
        CoroutineOwner owner = new CoroutineOwner(fuelingApi);
        return new FuelingDataSource(dispatcher, holder, owner);
    }
}
