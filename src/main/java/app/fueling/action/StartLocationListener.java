/*
 * Station action whose whole state is the boolean permission. Two instances match only when their
 * flags match, and the hash follows Boolean.hashCode, so the true and false variants are never
 * equal and never share a hash.
 */
package app.fueling.action;

public final class StartLocationListener extends StationAction {
  public final boolean permission;

    public StartLocationListener(boolean z) {
        this.permission = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StartLocationListener)) return false;
        StartLocationListener startLocationListener = (StartLocationListener) obj;
        if (this.permission != startLocationListener.permission) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.permission);
    }

    @Override
    public final String toString() {
        return "StartLocationListener(permission=" + this.permission + ")";
    }
}
