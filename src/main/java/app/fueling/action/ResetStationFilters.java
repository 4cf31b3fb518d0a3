/*
 * Station action whose only state is the boolean all. Two resets are equal when their flags match,
 * and Boolean.hashCode gives 1231 for true and 1237 for false, so the two variants never share a
 * hash.
 */
package app.fueling.action;

public final class ResetStationFilters extends StationAction {
  public final boolean all;

    public ResetStationFilters(boolean all) {
        this.all = all;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResetStationFilters)) return false;
        ResetStationFilters resetStationFilters = (ResetStationFilters) obj;
        if (this.all != resetStationFilters.all) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.all);
    }

    @Override
    public final String toString() {
        return "ResetStationFilters(all=" + this.all + ")";
    }
}
