package app.fueling.action;

/**
 * An action of the station screens: the map and list actions that StationMapViewModel.onEvent
 * handles, and StartRefuel of the station detail.
 */
public abstract class StationAction {
}
