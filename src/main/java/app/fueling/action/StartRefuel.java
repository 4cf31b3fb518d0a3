/*
 * Field-free station action exposed as one shared instance; type alone decides equality, with a
 * constant hash and name.
 */
package app.fueling.action;

public final class StartRefuel extends StationAction {
  public static final StartRefuel instance = new StartRefuel();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartRefuel)) return false;
        StartRefuel startRefuel = (StartRefuel) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 960452929;
    }

    @Override
    public final String toString() {
        return "StartRefuel";
    }
}
