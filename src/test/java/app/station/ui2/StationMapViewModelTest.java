/*
 * Robolectric tests for the station map and station detail view models, run against a local
 * backend whose base URL feeds one Retrofit instance. Before each test, setUp starts the backend
 * and builds fresh repositories: an in-memory Room database for stations, a places repository, and
 * a dark-mode setting stored in a preferences DataStore file. The map test sends events to the
 * view model one at a time. The detail test only constructs its view model and waits. Both read
 * uiState through await, which drains the main looper until the expected state appears. tearDown
 * stops the backend after every test.
 */
package app.station.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;
import android.os.Looper;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import app.analytics.AnalyticsRepository;
import app.analytics.FacebookEventLogger;
import app.analytics.FirebaseEventLogger;
import app.datastore.RegistrationInfoFileSerializer;
import app.fueling.action.ApplyStationFilters;
import app.fueling.action.ChangeStationFilter;
import app.fueling.action.GetLocationForPlace;
import app.fueling.action.SearchStations;
import app.fueling.action.StartLocationListener;
import app.network.api.GoogleMapsApi;
import app.network.api.StationApi;
import app.network.converter.ResponseConverterFactory;
import app.places.AuthSessionRepository;
import app.places.StationRepository;
import app.refuel2.DarkModeSetting;
import app.refuel2.LocationTracker;
import app.refuel2.RefuelVerifier;
import app.repository.PlacesRepository;
import app.station.PlaceLookup;
import app.station.StationFilter;
import app.station.StationSearch;
import app.stations2.StationRemoteSource;
import app.stations2.StationsRepository;
import backend.Backend;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import filters.ExclusiveFilterOption;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import permissions.PermissionsHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import se.st1.st1mobility.core.data.model.station.StationListResult;
import se.st1.st1mobility.core.data.room.StationsDatabase;
import se.st1.st1mobility.core.network.adapter.NetworkResultCallAdapterFactory;
import se.st1.st1mobility.core.network.data.repository.UserCredentialRepository;

/**
 * The station map and detail view models against the backend stand-in: the station list around
 * the fixed position, search with place suggestions, a place lookup, a brand filter, the detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationMapViewModelTest {
    /**
     * Started anew in each setUp and stopped in tearDown, so no test sees another test's backend.
     */
    private Backend backend;
    private Context context;
    private StationRepository stationRepository;
    private PlacesRepository placesRepository;
    private DarkModeSetting darkMode;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        context = ApplicationProvider.getApplicationContext();
        // StationApi and GoogleMapsApi are both created from this one instance, so station and
        // place requests all go to the same backend base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new ResponseConverterFactory())
                .addCallAdapterFactory(new NetworkResultCallAdapterFactory())
                .build();
        // The database lives only in memory, so every test starts with an empty station cache.
        // allowMainThreadQueries stops Room's main-thread check from throwing when a query runs on
        // the test thread.
        StationsDatabase database = Room.inMemoryDatabaseBuilder(context, StationsDatabase.class).allowMainThreadQueries().build();
        stationRepository = new StationRepository(Dispatchers.getIO(), new StationsRepository(database.stationDao()),
                new StationRemoteSource(retrofit.create(StationApi.class)));
        // The Geocoder is handed over as a supplier, so a new one is built each time the
        // repository asks for it, not once here.
        placesRepository = new PlacesRepository(retrofit.create(GoogleMapsApi.class), () -> new Geocoder(context), Dispatchers.getIO());
        // There is no corruption handler and no migrations. The preferences file sits in the app's
        // files directory under the name given.
        darkMode = new DarkModeSetting(PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> new File(context.getFilesDir(), "settings.preferences_pb")), 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls the condition at most 200 times, sleeping 25 ms between tries, which is about 5000 ms
     * of sleep in all. Before each sleep it runs the main looper's queued tasks so that posted
     * state updates land. A final idle and check fail the test with a message if the condition
     * never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Turns the rows into labels. A station row gives its name. Any other row is cast to a place
     * and prefixed with "place ", so a place suggestion and a station with the same name stay
     * apart. A row of some third type would throw ClassCastException.
     */
    private static List<String> names(StationUiState state) {
        List<String> names = new ArrayList<>();
        for (Object row : state.places) {
            if (row instanceof StationListResult.ListResultStation) {
                names.add(((StationListResult.ListResultStation) row).getStation().getName());
            } else {
                names.add("place " + ((StationListResult.ListResultPlace) row).getPlace().getName());
            }
        }
        return names;
    }

    @Test
    public void listSearchPlaceAndFilter() throws InterruptedException {
        // The Facebook logger needs an initialized SDK; its events are not sent anywhere here.
        FacebookSdk.setApplicationId("0");
        FacebookSdk.setClientToken("0");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(context);
        // One PlaceLookup instance serves both the search and the view model, so suggestions and
        // place resolution share one repository.
        PlaceLookup placeLookup = new PlaceLookup(placesRepository);
        AnalyticsRepository analytics = new AnalyticsRepository(new FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
                new FacebookEventLogger(AppEventsLogger.Companion.newLogger(context)));
        StationMapViewModel viewModel = new StationMapViewModel(darkMode, new StationSearch(placeLookup), placeLookup,
                new StationFilter(stationRepository), new PermissionsHelper(),
                new LocationTracker(LocationServices.getFusedLocationProviderClient(context)), analytics);

        // The fixed position (59.33, 18.06) lies in Stockholm: the nearest station comes first.
        viewModel.onEvent(new StartLocationListener(true));
        // The first non-empty list marks the end of the initial load.
        await(() -> !((StationUiState) viewModel.uiState.getValue()).places.isEmpty());
        StationUiState state = (StationUiState) viewModel.uiState.getValue();
        assertEquals("Kungsholmen", names(state).get(0));
        // With no search text there are no place rows, so every row is a station and the two lists
        // have the same size.
        assertEquals(state.places.size(), state.stations.size());
        // Remembered so the test can check later that clearing the search brings back the same
        // number of rows.
        int all = state.places.size();

        // A search lists the matching places first, then the matching stations.
        viewModel.onEvent(new SearchStations("Solna"));
        await(() -> names((StationUiState) viewModel.uiState.getValue()).contains("place Solna"));
        assertTrue(names((StationUiState) viewModel.uiState.getValue()).contains("Solna Centrum"));
        // Only one station matches "Solna", even though the row list also holds the place
        // suggestion.
        assertEquals(1, ((StationUiState) viewModel.uiState.getValue()).stations.size());

        // Choosing a place moves the map there and loads again (a new list of rows).
        Object searched = ((StationUiState) viewModel.uiState.getValue()).places;
        viewModel.onEvent(new GetLocationForPlace("Solna"));
        await(() -> ((StationUiState) viewModel.uiState.getValue()).places != searched);
        // The tolerance of 0.01 accepts latitudes from 59.35 to 59.37.
        assertEquals(59.36, ((StationUiState) viewModel.uiState.getValue()).currentLocation.latitude, 0.01);
        // The rows are measured from the place: Solna Centrum lies by it, not 4.8 km off.
        for (Object row : ((StationUiState) viewModel.uiState.getValue()).places) {
            if (row instanceof StationListResult.ListResultStation) {
                // Only station rows are checked. Place rows carry no distance.
                assertTrue(((StationListResult.ListResultStation) row).getStation().getDistanceInMeters() < 1000);
            }
        }

        // A brand filter keeps that brand's stations only.
        // Loads are not cancelled by later ones, so each step waits for its own result.
        Object located = ((StationUiState) viewModel.uiState.getValue()).places;
        // An empty search string returns to the unfiltered list. The wait again keys on a new list
        // object.
        viewModel.onEvent(new SearchStations(""));
        await(() -> ((StationUiState) viewModel.uiState.getValue()).places != located);
        assertEquals(all, ((StationUiState) viewModel.uiState.getValue()).places.size());
        // The filter is chosen and applied as two separate events, in that order.
        viewModel.onEvent(new ChangeStationFilter(new ExclusiveFilterOption("PLOQ")));
        viewModel.onEvent(ApplyStationFilters.instance);
        await(() -> names((StationUiState) viewModel.uiState.getValue()).equals(Collections.singletonList("Solna Centrum")));
        // Exactly the one chosen option is recorded as active.
        assertEquals(1, ((StationUiState) viewModel.uiState.getValue()).currentFilters.size());
    }

    @Test
    public void detailLoadsTheStation() throws InterruptedException {
        // This one registration DataStore is shared by the credential repository and the session
        // repository.
        DataStore registration = DataStoreFactory.INSTANCE.create(RegistrationInfoFileSerializer.INSTANCE, null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> new File(context.getFilesDir(), "registration.pb"));
        AuthSessionRepository session = new AuthSessionRepository(registration, new UserCredentialRepository(registration), Dispatchers.getIO());
        // The station id reaches the view model through SavedStateHandle under "stationId". No
        // event is sent, so the test only waits for loading to end.
        StationDetailViewModel viewModel = new StationDetailViewModel(new SavedStateHandle(Map.of("stationId", "se-1001")), darkMode,
                stationRepository, session, new RefuelVerifier(new LocationTracker(LocationServices.getFusedLocationProviderClient(context))));
        await(() -> !((StationDetailUiState) viewModel.uiState.getValue()).loading);
        StationDetailUiState state = (StationDetailUiState) viewModel.uiState.getValue();
        assertNotNull(state.station);
        assertEquals("Kungsholmen", state.station.getName());
        // A tolerance of 0.001 around 59.3326.
        assertEquals(59.3326, state.location.latitude, 0.001);
        // Grades, and the one price the station carries (its gas grade's).
        assertTrue(state.station.getFuels().containsAll(java.util.List.of("95", "Diesel", "Biogas")));
        // The gas price is compared as a string, exactly "21.95".
        assertEquals("21.95", state.station.getGasPrice());
    }
}
