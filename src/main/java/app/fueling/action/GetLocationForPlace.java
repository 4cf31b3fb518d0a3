/*
 * Station action that carries a place string, which is rejected on construction if it is null.
 * Equality, hash and string form depend only on that string, so two requests for the same text are
 * interchangeable.
 */
package app.fueling.action;

import kotlin.jvm.internal.Intrinsics;


public final class GetLocationForPlace extends StationAction {
  public final String place;

    public GetLocationForPlace(String str) {
        Intrinsics.checkNotNullParameter(str, "place");
        this.place = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetLocationForPlace)) return false;
        GetLocationForPlace getLocationForPlace = (GetLocationForPlace) other;
        if (!Intrinsics.areEqual(this.place, getLocationForPlace.place)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
      String str = this.place;
        // The match is exact, so case and spaces count: "Main St" and "main st " give different
        // actions.
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "GetLocationForPlace(place=" + this.place + ")";
    }
}
