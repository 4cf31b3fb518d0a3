/*
 * Stateless station action exposed as a single shared instance; type alone decides equality,
 * backed by a fixed hash and name.
 */
package app.fueling.action;

public final class ReloadStations extends StationAction {
  public static final ReloadStations instance = new ReloadStations();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReloadStations)) return false;
        ReloadStations reloadStations = (ReloadStations) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1584743247;
    }

    @Override
    public final String toString() {
        return "ReloadStations";
    }
}
