/*
 * Station action with no state, used through a single static instance. Any object of this class
 * equals any other, in line with the constant hash code and fixed toString.
 */
package app.fueling.action;

public final class StopLocationListener extends StationAction {
  public static final StopLocationListener instance = new StopLocationListener();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StopLocationListener)) return false;
        StopLocationListener stopLocationListener = (StopLocationListener) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 286021412;
    }

    @Override
    public final String toString() {
        return "StopLocationListener";
    }
}
