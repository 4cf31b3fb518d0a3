/*
 * Receives values from a flow and writes them into the map view model's state, with mode choosing
 * how each value is read. In dark mode collection, each value, possibly null, replaces isDarkMode.
 * In location collection, each Location first saves the previous currentLocation into
 * lastLocation, then moves currentLocation to the new coordinates with loading set, and finally
 * asks for an unforced reload.
 */
package app.station.ui2;

import android.location.Location;

import kotlin.Unit;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UiStateUpdater implements FlowCollector<Object> {
    // 0 collects the dark mode flag, any other value collects location updates.
    public final int mode;
    public final StationMapViewModel this$0;

    public UiStateUpdater(StationMapViewModel $receiver, int mode) {
        this.mode = mode;
        this.this$0 = $receiver;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        StationMapViewModel stationMapViewModel = this.this$0;
        switch (this.mode) {
            case 0: {
                Boolean isDarkMode = (Boolean) obj;
                MutableStateFlow mutableStateFlow = stationMapViewModel._uiState;
                Object value;
                // Mask 16367 leaves only bit 16 clear, so isDarkMode is the only field replaced.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), StationUiState.copy$default((StationUiState) value, null, null, null, null, isDarkMode, false, null, null, false, 0.0f, 16367))) {
                }
                return unit;
            }
            default: {
                // Any value other than a Location in this mode makes the cast throw
                // ClassCastException.
                Location location = (Location) obj;
                // Saved before the write below, so it holds the position shown before this update.
                stationMapViewModel.lastLocation = ((StationUiState) stationMapViewModel._uiState.getValue()).currentLocation;
                MutableStateFlow mutableStateFlow;
                Object value;
                do {
                    mutableStateFlow = stationMapViewModel._uiState;
                } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), StationUiState.copy$default((StationUiState) value, null, null, new LatLng(location.getLatitude(), location.getLongitude()), null, null, true, null, null, false, 0.0f, 16347)));
                // The reload is unforced, so it does nothing while mapVisible is false.
                StationMapViewModel.refresh$default(stationMapViewModel, false, 3);
                return unit;
            }
        }
    }
}
