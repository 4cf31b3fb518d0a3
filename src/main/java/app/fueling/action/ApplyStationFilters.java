/*
 * Stateless station action with one shared instance; any two objects of this type are equal, which
 * matches the fixed hash code and the plain-name toString.
 */
package app.fueling.action;

public final class ApplyStationFilters extends StationAction {
  public static final ApplyStationFilters instance = new ApplyStationFilters();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApplyStationFilters)) return false;
        ApplyStationFilters applyStationFilters = (ApplyStationFilters) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 334499996;
    }

    @Override
    public final String toString() {
        return "ApplyStationFilters";
    }
}
