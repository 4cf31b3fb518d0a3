/*
 * Holds an immutable snapshot of the station map screen: stations and clusters, the two filter
 * sets filters and currentFilters, camera position and zoom, search input, and loading and error
 * flags. Every field is final. StationMapViewModel and its coroutines build a changed copy with
 * copy$default and publish it through compare-and-set on a MutableStateFlow, so equals decides
 * whether collectors see a new value.
 */
package app.station.ui2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Set;

public final class StationUiState {
    public final List clusters;
    /**
     * SyncFiltersSuspend copies filters into this set, and ClearFiltersSuspend with clearAll false
     * copies it back into filters.
     */
    public final Set currentFilters;
    public final LatLng currentLocation;
    /**
     * ToggleFilterSuspend edits this set, and onEvent reports it to analytics when
     * ApplyStationFilters arrives.
     */
    public final Set filters;
    public final Boolean isDarkMode;
    /**
     * Set true when the search term is empty and after ClearFiltersSuspend; set false after
     * SyncFiltersSuspend or a non-empty search.
     */
    public final boolean limitStations;
    /**
     * Starts true and is set true again by ResetLocationSuspend, ToggleFilterSuspend and each
     * device location update.
     */
    public final boolean loading;
    public final boolean locationLoading;
    public final List places;
    /**
     * StationMapViewModel stores the term here already lowercased.
     */
    public final String searchTerm;
    /**
     * Every copy$default call in StationMapViewModel and its coroutines sets bit 2048, so all of
     * them keep this flag.
     */
    public final boolean showLoadingError;
    public final List stations;
    /**
     * Starts at 12; only UpdateCameraLocation changes it.
     */
    public final float zoom;
    public final int zoomDuration;

    public StationUiState(List clusters, Set currentFilters, LatLng currentLocation, Set filters, Boolean isDarkMode, boolean loading, boolean locationLoading, List places, String searchTerm, List stations, boolean limitStations, boolean showLoadingError, float zoom, int zoomDuration) {
        // Every reference field except isDarkMode must be non-null.
        Intrinsics.checkNotNullParameter(clusters, "clusters");
        Intrinsics.checkNotNullParameter(currentFilters, "currentFilters");
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(places, "places");
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(stations, "stations");
        this.clusters = clusters;
        this.currentFilters = currentFilters;
        this.currentLocation = currentLocation;
        this.filters = filters;
        this.isDarkMode = isDarkMode;
        this.loading = loading;
        this.locationLoading = locationLoading;
        this.places = places;
        this.searchTerm = searchTerm;
        this.stations = stations;
        this.limitStations = limitStations;
        this.showLoadingError = showLoadingError;
        this.zoom = zoom;
        this.zoomDuration = zoomDuration;
    }

    // Each set bit in mask keeps the current value of the matching field; locationLoading, places and
    // zoomDuration are always kept, and showLoadingError is cleared unless its bit is set.
    public static StationUiState copy$default(StationUiState stationUiState, List clusters, Set currentFilters, LatLng currentLocation, Set filters, Boolean isDarkMode, boolean loading, String searchTerm, List stations, boolean limitStations, float zoom, int mask) {
        // Example: mask 16343 has every bit from 1 to 8192 set except 8 and 32, so only filters
        // and loading take the passed values. The nulls passed in the other slots are replaced
        // before the null checks below.
        if ((mask & 1) != 0) {
            clusters = stationUiState.clusters;
        }
        if ((mask & 2) != 0) {
            currentFilters = stationUiState.currentFilters;
        }
        if ((mask & 4) != 0) {
            currentLocation = stationUiState.currentLocation;
        }
        if ((mask & 8) != 0) {
            filters = stationUiState.filters;
        }
        if ((mask & 16) != 0) {
            isDarkMode = stationUiState.isDarkMode;
        }
        if ((mask & 32) != 0) {
            loading = stationUiState.loading;
        }
        boolean locationLoading = stationUiState.locationLoading;
        List places = stationUiState.places;
        if ((mask & 256) != 0) {
            searchTerm = stationUiState.searchTerm;
        }
        if ((mask & 512) != 0) {
            stations = stationUiState.stations;
        }
        if ((mask & 1024) != 0) {
            limitStations = stationUiState.limitStations;
        }
        boolean showLoadingError = (mask & 2048) != 0 ? stationUiState.showLoadingError : false;
        if ((mask & 4096) != 0) {
            zoom = stationUiState.zoom;
        }
        int zoomDuration = stationUiState.zoomDuration;
        // These checks come after masking, so a caller may pass null for any masked slot but must
        // pass a real value for an unmasked one, or the call throws.
        Intrinsics.checkNotNullParameter(clusters, "clusters");
        Intrinsics.checkNotNullParameter(currentFilters, "currentFilters");
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(places, "places");
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(stations, "stations");
        return new StationUiState(clusters, currentFilters, currentLocation, filters, isDarkMode, loading, locationLoading, places, searchTerm, stations, limitStations, showLoadingError, zoom, zoomDuration);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationUiState)) {
            return false;
        }
        StationUiState stationUiState = (StationUiState) other;
        // Float.compare makes two NaN zooms equal and 0.0 unequal to -0.0, which matches
        // Float.hashCode below.
        return Intrinsics.areEqual(this.clusters, stationUiState.clusters) && Intrinsics.areEqual(this.currentFilters, stationUiState.currentFilters) && Intrinsics.areEqual(this.currentLocation, stationUiState.currentLocation) && Intrinsics.areEqual(this.filters, stationUiState.filters) && Intrinsics.areEqual(this.isDarkMode, stationUiState.isDarkMode) && this.loading == stationUiState.loading && this.locationLoading == stationUiState.locationLoading && Intrinsics.areEqual(this.places, stationUiState.places) && Intrinsics.areEqual(this.searchTerm, stationUiState.searchTerm) && Intrinsics.areEqual(this.stations, stationUiState.stations) && this.limitStations == stationUiState.limitStations && this.showLoadingError == stationUiState.showLoadingError && Float.compare(this.zoom, stationUiState.zoom) == 0 && this.zoomDuration == stationUiState.zoomDuration;
    }

    @Override
    public final int hashCode() {
        // Folds all 14 fields in declaration order with a multiplier of 31; isDarkMode is the only
        // field that can be null, and a null contributes 0.
        int hash = this.clusters.hashCode() * 31;
        hash = (this.currentFilters.hashCode() + hash) * 31;
        hash = (this.currentLocation.hashCode() + hash) * 31;
        hash = (this.filters.hashCode() + hash) * 31;
        Boolean bool = this.isDarkMode;
        hash = (hash + (bool == null ? 0 : bool.hashCode())) * 31;
        hash = (hash + Boolean.hashCode(this.loading)) * 31;
        hash = (hash + Boolean.hashCode(this.locationLoading)) * 31;
        hash = (hash + this.places.hashCode()) * 31;
        hash = (hash + this.searchTerm.hashCode()) * 31;
        hash = (hash + this.stations.hashCode()) * 31;
        hash = (hash + Boolean.hashCode(this.limitStations)) * 31;
        hash = (hash + Boolean.hashCode(this.showLoadingError)) * 31;
        hash = (hash + Float.hashCode(this.zoom)) * 31;
        return Integer.hashCode(this.zoomDuration) + hash;
    }

    @Override
    public final String toString() {
        // Prints the lists and sets in full, so the output grows with the number of stations.
        return "StationUiState(clusters=" + this.clusters + ", currentFilters=" + this.currentFilters + ", currentLocation=" + this.currentLocation + ", filters=" + this.filters + ", isDarkMode=" + this.isDarkMode + ", loading=" + this.loading + ", locationLoading=" + this.locationLoading + ", places=" + this.places + ", searchTerm=" + this.searchTerm + ", stations=" + this.stations + ", limitStations=" + this.limitStations + ", showLoadingError=" + this.showLoadingError + ", zoom=" + this.zoom + ", zoomDuration=" + this.zoomDuration + ")";
    }
}
