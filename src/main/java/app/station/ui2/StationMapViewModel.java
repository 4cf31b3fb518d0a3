package app.station.ui2;

import androidx.lifecycle.ViewModel;

import app.core.CoreHolder;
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

import basetypes.Pair;

import builders.BuildersKt;

import checks.Preconditions;

import collections.CollectionsKt;
import collections.EmptyList;
import collections.EmptySet;

import com.google.android.gms.maps.model.LatLng;

import coroutines.core.HandlerCoroutine;
import coroutines.core.Job;

import events.FiltersAppliedEvent;
import events.StationSearchEvent;

import filters.FilterKind;
import filters.FilterOption;

import flow.MutableStateFlow;
import flow.StateFlowAdapter;
import flow.StateFlowKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lifecyclescope.ViewModelProviders;

import permissions.PermissionsHelper;

public final class StationMapViewModel extends ViewModel {
    public final CoreHolder eventBus;
    public final StationFilter filtersRepository;
    public final DarkModeSetting getStationsUseCase;
    public final LocationTracker locationUpdatesUseCase;
    public boolean mapVisible;
    public final PlaceLookup favouritesRepository;
    public final PermissionsHelper permissionsHelper;
    public HandlerCoroutine searchJob;
    public final StationSearch stationsRepository;
    /**
     * Starts with loading and limitStations true, no filters, zoom 12 and zoomDuration 2000.
     * copy$default never changes zoomDuration or places.
     */
    public final MutableStateFlow _uiState = StateFlowKt.MutableStateFlow(new StationUiState(EmptyList.INSTANCE, EmptySet.INSTANCE, new LatLng(59.334591d, 18.06324d), EmptySet.INSTANCE, null, true, false, EmptyList.INSTANCE, "", EmptyList.INSTANCE, true, false, 12.0f, 2000));
    public final StateFlowAdapter uiState = new StateFlowAdapter(this._uiState);
    /**
     * Starts equal to the initial currentLocation.
     */
    public LatLng lastLocation;

    public StationMapViewModel(DarkModeSetting getStationsUseCase, StationSearch stationsRepository, PlaceLookup favouritesRepository, StationFilter filtersRepository, PermissionsHelper permissionsHelper, LocationTracker locationUpdatesUseCase, CoreHolder eventBus) {
        Preconditions.checkNotNullParameter(locationUpdatesUseCase, "locationUpdatesUseCase");
        this.getStationsUseCase = getStationsUseCase;
        this.stationsRepository = stationsRepository;
        this.favouritesRepository = favouritesRepository;
        this.filtersRepository = filtersRepository;
        this.permissionsHelper = permissionsHelper;
        this.locationUpdatesUseCase = locationUpdatesUseCase;
        this.eventBus = eventBus;
        this.mapVisible = true;
        this.lastLocation = new LatLng(59.334591d, 18.06324d);
        BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new ClearMarkersCoroutine(this, null), 3);
    }

    /**
     * Skipped while the map is hidden unless force is true.
     */
    public final void load(boolean clear, boolean force) {
        if (this.mapVisible || force) {
            BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new FilterStationsCoroutine(this, force, clear, null), 3);
        }
    }

    /**
     * Bit 1 means clear was left out and defaults to false. force is always false here, so this
     * never loads while the map is hidden.
     */
    public static void refresh$default(StationMapViewModel stationMapViewModel, boolean clear, int mask) {
        if ((mask & 1) != 0) {
            clear = false;
        }
        stationMapViewModel.load(clear, false);
    }

    public final void onEvent(StationAction event) {
        Preconditions.checkNotNullParameter(event, "event");
        boolean isApplyFilters = event instanceof ApplyStationFilters;
        CoreHolder coreHolder = this.eventBus;
        MutableStateFlow mutableStateFlow = this._uiState;
        if (isApplyFilters) {
            // Pending filters are committed in a coroutine. The analytics below read filters
            // directly and do not wait for it.
            BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new SyncFiltersSuspend(this, null), 3);
            // Group the chosen filters by kind and report them as "kind" -> "a,b,c" pairs.
            Iterable iterable = (Iterable) ((StationUiState) mutableStateFlow.getValue()).filters;
            // LinkedHashMap keeps the kinds in the order they are first seen.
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
                pairs.add(new Pair(((FilterKind) entry.getKey()).toString(), CollectionsKt.joinToString$default((Iterable) entry.getValue(), ",", null, null, FilterValueLabel.INSTANCE, 30)));
            }
            Object list = pairs.stream().collect(Collectors.toList());
            Preconditions.checkNotNullExpressionValue(list, "collect(...)");
            coreHolder.sendEvent(new FiltersAppliedEvent((List) list));
            return;
        }
        if (event instanceof ChangeStationFilter) {
            ChangeStationFilter changeStationFilter = (ChangeStationFilter) event;
            BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new ToggleFilterSuspend(this, changeStationFilter.filter, null), 3);
            return;
        }
        if (event instanceof GetLocationForPlace) {
            GetLocationForPlace getLocationForPlace = (GetLocationForPlace) event;
            this.mapVisible = false;
            // Tracking is cancelled and searchJob cleared, so a later MoveToCurrentLocation can
            // start it again.
            Job job = this.searchJob;
            if (job != null) {
                job.cancel(null);
                this.searchJob = null;
            }
            BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new GeocodeAddressCoroutine(this, getLocationForPlace.place, null), 3);
            return;
        }
        if (event instanceof MoveToCurrentLocation) {
            // Tracking only restarts while mapVisible is true, so the flag must be set first.
            this.mapVisible = true;
            setLocationTracking(true);
            return;
        }
        if (event instanceof ReloadStations) {
            // Mask 2 leaves bit 1 clear, so clear=false is used as passed and the load is
            // non-forced.
            refresh$default(this, false, 2);
            return;
        }
        if (event instanceof ResetStationFilters) {
            BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new ClearFiltersSuspend(((ResetStationFilters) event).all, this, null), 3);
            return;
        }
        if (event instanceof SearchStations) {
            String searchTerm = ((SearchStations) event).searchTerm;
            coreHolder.sendEvent(new StationSearchEvent(searchTerm));
            Object value = mutableStateFlow.getValue();
            while (true) {
                StationUiState stationUiState = (StationUiState) value;
                // limitStations is true only for an empty term. The length is checked on the raw
                // term.
                boolean isEmpty = searchTerm.length() == 0;
                // Locale.ROOT keeps lowercasing independent of the device locale, for example the
                // Turkish dotted I.
                String lowerCase = searchTerm.toLowerCase(Locale.ROOT);
                Preconditions.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Mask 15103 = 16383 − 256 − 1024 replaces searchTerm and limitStations; loading
                // and everything else are kept.
                if (mutableStateFlow.compareAndSet(value, StationUiState.copy$default(stationUiState, null, null, null, null, null, false, lowerCase, null, isEmpty, 0.0f, 15103))) {
                    // Runs only after a successful compareAndSet, so the forced reload sees the
                    // new term.
                    load(true, true);
                    return;
                }
                value = mutableStateFlow.getValue();
            }
        }
        if (event instanceof StartLocationListener) {
            setLocationTracking(((StartLocationListener) event).permission);
            return;
        }
        if (event instanceof StopLocationListener) {
            Job job2 = this.searchJob;
            // Cancels tracking and clears the handle so tracking can be started again.
            if (job2 != null) {
                job2.cancel(null);
                this.searchJob = null;
            }
            return;
        }
        if (event instanceof UpdateCameraLocation) {
            // Moving the camera clears mapVisible, so non-forced refreshes are skipped until
            // MoveToCurrentLocation.
            this.mapVisible = false;
            Object value2 = mutableStateFlow.getValue();
            UpdateCameraLocation updateCameraLocation = (UpdateCameraLocation) event;
            // Mask 12283 = 16383 − 4 − 4096 replaces only currentLocation and zoom.
            while (!mutableStateFlow.compareAndSet(value2, StationUiState.copy$default((StationUiState) value2, null, null, updateCameraLocation.location, null, null, false, null, null, false, updateCameraLocation.zoom, 12283))) {
                value2 = mutableStateFlow.getValue();
            }
        }
    }

    public final void setLocationTracking(boolean enabled) {
        if (!enabled) {
            // With tracking disabled, the state returns to the fixed start coordinate and a
            // forced, clearing load runs.
            BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new ResetLocationSuspend(this, null), 3);
            load(true, true);
        } else if (this.searchJob == null && this.mapVisible) {
            // Only one tracking job runs at a time, and only while the map is visible.
            this.searchJob = BuildersKt.launch$default(ViewModelProviders.getViewModelScope(this), null, null, new ResetCoroutine(this, null), 3);
        }
    }
}
