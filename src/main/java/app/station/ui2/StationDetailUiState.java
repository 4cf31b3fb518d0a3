/*
 * Holds an immutable snapshot of the station detail screen: an appearance flag, the selected
 * station, a map position, two loading flags and a registration flag. A change is made by building
 * a new instance with copy$default and swapping it into a state flow, so equals decides whether
 * observers see a new value.
 */
package app.station.ui2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

import se.st1.st1mobility.core.data.model.station.Station;

public final class StationDetailUiState {
    /**
     * Nullable. equals and hashCode treat null as its own value, distinct from both true and
     * false.
     */
    public final Boolean isDarkMode;
    public final LatLng location;
    public final boolean loading;
    public final boolean loadingRefuel;
    /**
     * May be null, as in the initial state that StationDetailViewModel builds.
     */
    public final Station station;
    public final boolean userRegistered;

    public StationDetailUiState(Boolean isDarkMode, Station station, LatLng location, boolean loading, boolean loadingRefuel, boolean userRegistered) {
        // location is the only reference field that must be non-null; isDarkMode and station may
        // be null.
        Intrinsics.checkNotNullParameter(location, "location");
        this.isDarkMode = isDarkMode;
        this.station = station;
        this.location = location;
        this.loading = loading;
        this.loadingRefuel = loadingRefuel;
        this.userRegistered = userRegistered;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static StationDetailUiState copy$default(StationDetailUiState stationDetailUiState, Boolean isDarkMode, Station station, LatLng location, boolean loading, boolean loadingRefuel, boolean userRegistered, int mask) {
        if ((mask & 1) != 0) {
            isDarkMode = stationDetailUiState.isDarkMode;
        }
        if ((mask & 2) != 0) {
            station = stationDetailUiState.station;
        }
        if ((mask & 4) != 0) {
            location = stationDetailUiState.location;
        }
        if ((mask & 8) != 0) {
            loading = stationDetailUiState.loading;
        }
        if ((mask & 16) != 0) {
            loadingRefuel = stationDetailUiState.loadingRefuel;
        }
        if ((mask & 32) != 0) {
            userRegistered = stationDetailUiState.userRegistered;
        }
        // Checked again after masking because an unmasked location comes from the caller. Example:
        // mask 55 sets bits 1, 2, 4, 16 and 32, so every field except loading is kept and loading
        // takes the value passed in.
        Intrinsics.checkNotNullParameter(location, "location");
        return new StationDetailUiState(isDarkMode, station, location, loading, loadingRefuel, userRegistered);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationDetailUiState)) {
            return false;
        }
        StationDetailUiState stationDetailUiState = (StationDetailUiState) other;
        // Intrinsics.areEqual treats two nulls as equal, so two states that both lack a station
        // compare equal when the other fields match.
        return Intrinsics.areEqual(this.isDarkMode, stationDetailUiState.isDarkMode) && Intrinsics.areEqual(this.station, stationDetailUiState.station) && Intrinsics.areEqual(this.location, stationDetailUiState.location) && this.loading == stationDetailUiState.loading && this.loadingRefuel == stationDetailUiState.loadingRefuel && this.userRegistered == stationDetailUiState.userRegistered;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.isDarkMode;
        // Folds the fields in declaration order with a multiplier of 31. A null isDarkMode or
        // station contributes 0, which stays consistent with equals.
        int hash = (bool == null ? 0 : bool.hashCode()) * 31;
        Station station = this.station;
        hash = (hash + (station != null ? station.hashCode() : 0)) * 31;
        hash = (this.location.hashCode() + hash) * 31;
        hash = (hash + Boolean.hashCode(this.loading)) * 31;
        hash = (hash + Boolean.hashCode(this.loadingRefuel)) * 31;
        return Boolean.hashCode(this.userRegistered) + hash;
    }

    @Override
    public final String toString() {
        // Prints every field, with station and location shown through their own toString.
        return "StationDetailUiState(isDarkMode=" + this.isDarkMode + ", station=" + this.station + ", location=" + this.location + ", loading=" + this.loading + ", loadingRefuel=" + this.loadingRefuel + ", userRegistered=" + this.userRegistered + ")";
    }
}
