/*
 * Station action with no fields, reached through one shared instance. Every object of this type
 * equals every other, so returning one constant hash keeps equals and hashCode consistent.
 */
package app.fueling.action;

public final class MoveToCurrentLocation extends StationAction {
  public static final MoveToCurrentLocation instance = new MoveToCurrentLocation();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToCurrentLocation)) return false;
        MoveToCurrentLocation moveToCurrentLocation = (MoveToCurrentLocation) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1744904233;
    }

    @Override
    public final String toString() {
        return "MoveToCurrentLocation";
    }
}
