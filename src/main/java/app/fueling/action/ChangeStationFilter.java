/*
 * Station action that carries one FilterOption. Equality, hash and string form all come from that
 * filter alone, so two actions with equal filters can be used in place of each other.
 */
package app.fueling.action;

import kotlin.jvm.internal.Intrinsics;

import filters.FilterOption;

public final class ChangeStationFilter extends StationAction {
  public final FilterOption filter;

    /**
     * A null filter is rejected on construction, which lets hashCode use the filter without a
     * null check.
     */
    public ChangeStationFilter(FilterOption stationFilter) {
        Intrinsics.checkNotNullParameter(stationFilter, "filter");
        this.filter = stationFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeStationFilter)) return false;
        ChangeStationFilter changeStationFilter = (ChangeStationFilter) other;
        // Intrinsics.areEqual checks for null and then uses the filter's own equals, so
        // FilterOption's equality decides whether two actions match.
        if (!Intrinsics.areEqual(this.filter, changeStationFilter.filter)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
      FilterOption stationFilter = this.filter;
        // Returning the filter's hash unchanged keeps hashCode consistent with equals.
        return stationFilter.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeStationFilter(filter=" + this.filter + ")";
    }
}
