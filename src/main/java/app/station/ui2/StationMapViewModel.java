/*
 * Drives the station map screen. Each screen action enters through onEvent, which either updates
 * the shared StationUiState with compare-and-set loops or launches a coroutine in the view model
 * scope that does so. Filter, search and location changes end in load, which starts
 * FilterStationsCoroutine. Two plain fields hold mutable state across calls: mapVisible gates
 * unforced loads and the start of location tracking, and searchJob holds the single job that
 * setLocationTracking starts and that StopLocationListener or GetLocationForPlace cancels.
 */
package app.station.ui2;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsRepository;
import app.fueling.action.ApplyStationFilters;
import app.fueling.action.ChangeStationFilter;
import app.fueling.action.GetLocationForPlace;
import app.fueling.action.MoveToCurrentLocation;
import app.fueling.action.ReloadStations;
import app.fueling.action.ResetStationFilters;
import app.fueling.action.SearchStations;
import app.fueling.action.StartLocationListener;
import app.fueling.action.StationAction;
import app.fueling.action.StopLocationListener;
import app.fueling.action.UpdateCameraLocation;
import app.refuel2.DarkModeSetting;
import app.refuel2.LocationTracker;
import app.station.PlaceLookup;
import app.station.StationFilter;
import app.station.StationSearch;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.coroutines.Job;

import filters.FilterKind;
import filters.Filter;
import filters.FilterOption;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import androidx.lifecycle.ViewModelKt;

import permissions.PermissionsHelper;

public final class StationMapViewModel extends ViewModel {
    public final AnalyticsRepository eventBus;
    public final StationFilter filtersRepository;
    public final DarkModeSetting getStationsUseCase;
    public final LocationTracker locationUpdatesUseCase;
    /**
     * While false, load without force does nothing and setLocationTracking(true) starts nothing.
     * GetLocationForPlace and UpdateCameraLocation clear it; MoveToCurrentLocation sets it.
     */
    public boolean mapVisible;
    public final PlaceLookup favouritesRepository;
    public final PermissionsHelper permissionsHelper;
    /**
     * Holds the ResetCoroutine job started by setLocationTracking. Because a new one starts only
     * when this is null, at most one such job is held at a time.
     */
    public Job searchJob;
    public final StationSearch stationsRepository;
    /**
     * Starts with empty stations, clusters, places and filters, an empty search term, loading and
     * limitStations true, zoom 12 and zoomDuration 2000. zoomDuration never changes afterwards,
     * because copy$default always keeps it.
     */
    public final MutableStateFlow _uiState = StateFlowKt.MutableStateFlow(new StationUiState(CollectionsKt.emptyList(), SetsKt.emptySet(), new LatLng(59.334591d, 18.06324d), SetsKt.emptySet(), null, true, false, CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), true, false, 12.0f, 2000));
    public final StateFlow uiState = FlowKt.asStateFlow(this._uiState);
    /**
     * UiStateUpdater sets this to the currentLocation held just before each device location
     * update; it starts at the same coordinates as the initial state.
     */
    public LatLng lastLocation;

    public StationMapViewModel(DarkModeSetting getStationsUseCase, StationSearch stationsRepository, PlaceLookup favouritesRepository, StationFilter filtersRepository, PermissionsHelper permissionsHelper, LocationTracker locationUpdatesUseCase, AnalyticsRepository eventBus) {
        Intrinsics.checkNotNullParameter(locationUpdatesUseCase, "locationUpdatesUseCase");
        this.getStationsUseCase = getStationsUseCase;
        this.stationsRepository = stationsRepository;
        this.favouritesRepository = favouritesRepository;
        this.filtersRepository = filtersRepository;
        this.permissionsHelper = permissionsHelper;
        this.locationUpdatesUseCase = locationUpdatesUseCase;
        this.eventBus = eventBus;
        this.mapVisible = true;
        this.lastLocation = new LatLng(59.334591d, 18.06324d);
        // Started once, when the view model is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearMarkersCoroutine(this));
    }

    /**
     * clear and force are passed on to FilterStationsCoroutine. Example: load(false, false) with
     * mapVisible false launches nothing, while load(true, true) always launches.
     */
    public final void load(boolean clear, boolean force) {
        if (this.mapVisible || force) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterStationsCoroutine(this, force, clear));
        }
    }

    /**
     * Both callers end up calling load(false, false). With mask 3, bit 1 overrides clear with
     * false; mask 2 leaves the passed false in place. force is always false here, so the reload is
     * skipped while mapVisible is false.
     */
    public static void refresh$default(StationMapViewModel stationMapViewModel, boolean clear, int mask) {
        if ((mask & 1) != 0) {
            clear = false;
        }
        stationMapViewModel.load(clear, false);
    }

    /**
     * Dispatches on the runtime type of the action and returns after the matching branch; an
     * action that matches none of these types is ignored.
     */
    public final void onEvent(StationAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean isApplyFilters = event instanceof ApplyStationFilters;
        AnalyticsRepository coreHolder = this.eventBus;
        MutableStateFlow mutableStateFlow = this._uiState;
        if (isApplyFilters) {
            // The filter sync is launched first; the analytics event below reads filters straight
            // from the current state.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncFiltersSuspend(this, null));
            // Group the chosen filters by kind and report them as "kind" -> "a,b,c" pairs.
            Iterable iterable = (Iterable) ((StationUiState) mutableStateFlow.getValue()).filters;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object obj : iterable) {
                FilterKind kind = ((FilterOption) obj).kind;
                Object group = linkedHashMap.get(kind);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(kind, group);
                }
                ((List) group).add(obj);
            }
            ArrayList pairs = new ArrayList(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // A limit of -1 joins every label in a group, so the "..." marker is never added.
                // Example: three BRAND options collapse into one Filter keyed by BRAND's toString,
                // with their labels joined by commas. LinkedHashMap keeps the kinds in the order
                // they were first seen.
                pairs.add(new Filter(((FilterKind) entry.getKey()).toString(), CollectionsKt.joinToString((Iterable) entry.getValue(), ",", "", "", -1, "...", FilterValueLabel.INSTANCE)));
            }
            // Copies the pairs into a new List for the analytics event.
            Object list = pairs.stream().collect(Collectors.toList());
            Intrinsics.checkNotNullExpressionValue(list, "collect(...)");
            coreHolder.sendEvent(new analytics.StationFilter((List) list));
            return;
        }
        if (event instanceof ChangeStationFilter) {
            ChangeStationFilter changeStationFilter = (ChangeStationFilter) event;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFilterSuspend(this, changeStationFilter.filter, null));
            return;
        }
        if (event instanceof GetLocationForPlace) {
            GetLocationForPlace getLocationForPlace = (GetLocationForPlace) event;
            // Cleared first so that unforced reloads and new location tracking are skipped while
            // the place is looked up.
            this.mapVisible = false;
            Job job = this.searchJob;
            // Nulling the handle lets a later setLocationTracking(true) start tracking again.
            if (job != null) {
                job.cancel(null);
                this.searchJob = null;
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GeocodeAddressCoroutine(this, getLocationForPlace.place));
            return;
        }
        if (event instanceof MoveToCurrentLocation) {
            // Must be set before the call, because setLocationTracking starts tracking only while
            // mapVisible is true.
            this.mapVisible = true;
            setLocationTracking(true);
            return;
        }
        if (event instanceof ReloadStations) {
            refresh$default(this, false, 2);
            return;
        }
        if (event instanceof ResetStationFilters) {
            // all set to true clears every filter; false restores currentFilters into filters.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearFiltersSuspend(((ResetStationFilters) event).all, this, null));
            return;
        }
        if (event instanceof SearchStations) {
            String searchTerm = ((SearchStations) event).searchTerm;
            // Analytics receives the term as typed, before it is lowercased.
            coreHolder.sendEvent(new analytics.StationSearch(searchTerm));
            Object value = mutableStateFlow.getValue();
            while (true) {
                StationUiState stationUiState = (StationUiState) value;
                // Example: "" gives limitStations true and searchTerm ""; "ABC" gives
                // limitStations false and searchTerm "abc". Locale.ROOT keeps the lowercasing
                // independent of the device language.
                boolean isEmpty = searchTerm.length() == 0;
                String lowerCase = searchTerm.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Mask 15103 leaves bits 256 and 1024 clear, so only searchTerm and limitStations
                // change. load runs once, after the write that succeeds.
                if (mutableStateFlow.compareAndSet(value, StationUiState.copy$default(stationUiState, null, null, null, null, null, false, lowerCase, null, isEmpty, 0.0f, 15103))) {
                    load(true, true);
                    return;
                }
                value = mutableStateFlow.getValue();
            }
        }
        if (event instanceof StartLocationListener) {
            // A permission of false resets the location and reloads instead of tracking.
            setLocationTracking(((StartLocationListener) event).permission);
            return;
        }
        if (event instanceof StopLocationListener) {
            Job job2 = this.searchJob;
            // mapVisible is left unchanged, so a later StartLocationListener can restart tracking
            // straight away.
            if (job2 != null) {
                job2.cancel(null);
                this.searchJob = null;
            }
            return;
        }
        if (event instanceof UpdateCameraLocation) {
            // A manual camera move stops unforced reloads until MoveToCurrentLocation sets the
            // flag again.
            this.mapVisible = false;
            Object value2 = mutableStateFlow.getValue();
            UpdateCameraLocation updateCameraLocation = (UpdateCameraLocation) event;
            // Mask 12283 leaves bits 4 and 4096 clear, so currentLocation and zoom come from the
            // action; showLoadingError is kept because bit 2048 is set.
            while (!mutableStateFlow.compareAndSet(value2, StationUiState.copy$default((StationUiState) value2, null, null, updateCameraLocation.location, null, null, false, null, null, false, updateCameraLocation.zoom, 12283))) {
                value2 = mutableStateFlow.getValue();
            }
        }
    }

    /**
     * false launches ResetLocationSuspend and a forced, clearing load even while the map is
     * hidden. true starts a ResetCoroutine job only while mapVisible is true and no job is already
     * held.
     */
    public final void setLocationTracking(boolean enabled) {
        if (!enabled) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetLocationSuspend(this, null));
            load(true, true);
        } else if (this.searchJob == null && this.mapVisible) {
            this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetCoroutine(this));
        }
    }
}
