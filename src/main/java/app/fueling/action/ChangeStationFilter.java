package app.fueling.action;

import checks.Preconditions;

import filters.StationFilter;

/**
 * Carries the filter to change. Two actions are equal exactly when their filters are equal.
 */
public final class ChangeStationFilter extends FuelingAction {
  public final StationFilter filter;

    /**
     * A null filter is rejected before super runs, which lets hashCode use the filter without a
     * null check.
     */
    public ChangeStationFilter(StationFilter stationFilter) {
        Preconditions.checkNotNullParameter(stationFilter, "filter");
        super();
        this.filter = stationFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeStationFilter)) return false;
        ChangeStationFilter changeStationFilter = (ChangeStationFilter) other;
        if (!Preconditions.areEqual(this.filter, changeStationFilter.filter)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
      StationFilter stationFilter = this.filter;
        return stationFilter.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeStationFilter(filter=" + this.filter + ")";
    }
}
