/*
 * Collects RefuelState values from a flow and turns each status into a UI reaction. A reaction
 * raises one of the MutableState flags, requests location permissions or fires the location
 * trigger, or reports a station id through onStation. The kind field, fixed by which constructor
 * was used, picks between two mappings. Kind 0 runs a Function0 source on ACCOUNT_REQUIRED and
 * reports the state's first station. Kind 1 reads its station from a StationDetailUiState. The
 * same status can raise different flags in each kind.
 */
package app.refuel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;

import com.google.accompanist.permissions.MultiplePermissionsState;

import app.station.ui2.StationDetailUiState;

import app.delegates.ActionTrigger;

import se.st1.st1mobility.core.data.model.fueling.RefuelState;
import se.st1.st1mobility.core.data.model.fueling.RefuelStatus;
import se.st1.st1mobility.core.data.model.station.Station;

public final class RefuelStateHandler implements FlowCollector {
	/**
	 * Set only by the constructors: 0 by the Function0 constructor and 1 by the
	 * StationDetailUiState constructor. handleState reads it to pick the mapping.
	 */
	public final int kind;
	/**
	 * Holds a Function0 in kind 0 and a StationDetailUiState in kind 1, and handleState casts it
	 * to the matching type.
	 */
	public final Object source;
	public final MultiplePermissionsState permissionChecker;
	public final ActionTrigger locationHandler;
	public final Function1 onStation;
	public final MutableState loadingState;
	public final MutableState multipleStationsState;
	public final MutableState stationRequiredState;

	public RefuelStateHandler(Function0 source, MultiplePermissionsState permissionChecker, ActionTrigger locationHandler, Function1 onStation, MutableState loadingState, MutableState multipleStationsState, MutableState stationRequiredState) {
		kind = 0;
		this.source = source;
		this.permissionChecker = permissionChecker;
		this.locationHandler = locationHandler;
		this.onStation = onStation;
		this.loadingState = loadingState;
		this.multipleStationsState = multipleStationsState;
		this.stationRequiredState = stationRequiredState;
	}

	public RefuelStateHandler(MultiplePermissionsState permissionChecker, ActionTrigger locationHandler, StationDetailUiState source, MutableState loadingState, MutableState multipleStationsState, MutableState stationRequiredState, Function1 onStation) {
		this.permissionChecker = permissionChecker;
		this.locationHandler = locationHandler;
		this.source = source;
		this.loadingState = loadingState;
		this.multipleStationsState = multipleStationsState;
		this.stationRequiredState = stationRequiredState;
		this.onStation = onStation;
		kind = 1;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		int mode = kind;
		Unit unit = Unit.INSTANCE;

		// Both branches make the same call, because handleState itself dispatches on kind. emit
		// never suspends and returns Unit.
		switch (mode) {
			case 0:
				handleState((RefuelState) value);
				return unit;
			default:
				handleState((RefuelState) value);
				return unit;
		}
	}

	public final Unit handleState(RefuelState state) {
		Unit unit = Unit.INSTANCE;

		int mode = kind;
		MutableState loadingState = this.loadingState;
		ActionTrigger locationHandler = this.locationHandler;
		MutableState multipleStationsState = this.multipleStationsState;
		MultiplePermissionsState permissionChecker = this.permissionChecker;
		MutableState stationRequiredState = this.stationRequiredState;
		Function1 onStation = this.onStation;
		Object sourceValue = source;

		switch (mode) {
			case 0:
				RefuelStatus status = state.getStatus();
				switch (status) {
					case ACCOUNT_REQUIRED:
						((Function0) sourceValue).invoke();
						break;
					case LOCATION_REQUIRED:
						MultiplePermissionsState checker = permissionChecker;
						// In kind 0, loadingState is raised before the permission request runs.
						// When no rationale is to be shown, the location handler fires instead.
						if (checker.getShouldShowRationale()) {
							loadingState.setValue(Boolean.TRUE);
							checker.launchMultiplePermissionRequest();
						} else {
							locationHandler.trigger();
						}
						break;
					case MULTIPLE_STATIONS:
						multipleStationsState.setValue(Boolean.TRUE);
						break;
					case STATION_REQUIRED:
						stationRequiredState.setValue(Boolean.TRUE);
						break;
					case VERIFIED:
						// first throws NoSuchElementException on an empty list, so a VERIFIED
						// state here must carry at least one station.
						onStation.invoke(((Station) CollectionsKt.first(state.getStations())).getId());
						break;
					default:
						break;
				}
				return unit;
			default:
				// Kind 1 has no MULTIPLE_STATIONS case, so that status falls to default and does
				// nothing.
				status = state.getStatus();
				switch (status) {
					case ACCOUNT_REQUIRED:
						// In kind 1, ACCOUNT_REQUIRED raises loadingState instead of running the
						// source function.
						loadingState.setValue(Boolean.TRUE);
						break;
					case LOCATION_REQUIRED:
						MultiplePermissionsState checker = permissionChecker;
						if (checker.getShouldShowRationale()) {
							// Kind 1 raises multipleStationsState, not loadingState, before
							// launching the permission request.
							multipleStationsState.setValue(Boolean.TRUE);
							checker.launchMultiplePermissionRequest();
						} else {
							locationHandler.trigger();
						}
						break;
					case STATION_REQUIRED:
						stationRequiredState.setValue(Boolean.TRUE);
						break;
					case VERIFIED:
						Station station = ((StationDetailUiState) sourceValue).station;
						// If the detail state has no station, VERIFIED reports nothing.
						if (station != null) {
							onStation.invoke(station.getId());
						}
						break;
					default:
						break;
				}
				return unit;
		}
	}
}
