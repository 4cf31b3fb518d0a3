/*
 * Immutable value that holds a row's uid and its nullable stations text. Its equality, hashing and
 * text form are built from both fields.
 */
package app.stations;

public final class StationsEntity {

    public final int uid;

    public final String stations;

    public StationsEntity(int uid, String stations) {
        this.uid = uid;
        this.stations = stations;

    }

    @Override
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof StationsEntity)) {
            return false;
        }
        StationsEntity other = (StationsEntity) object;
        if (this.uid != other.uid) {
            return false;
        }
        // areEqual treats two null stations values as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stations, other.stations)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.uid);
        // For uid 1 and null stations, the hash is 1 * 31 + 0 = 31, because a null stations field
        // contributes 0.
        return result * 31 + (this.stations == null ? 0 : this.stations.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StationsEntity(uid=");
        sb.append(this.uid);
        sb.append(", stations=");
        sb.append(this.stations);
        sb.append(")");
        return sb.toString();
    }
}
