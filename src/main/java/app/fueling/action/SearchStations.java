/*
 * Station action that carries a search term, which is rejected on construction if it is null.
 * Equality, hash and string form depend on the term alone.
 */
package app.fueling.action;

import kotlin.jvm.internal.Intrinsics;


public final class SearchStations extends StationAction {
  public final String searchTerm;

    public SearchStations(String str) {
        Intrinsics.checkNotNullParameter(str, "searchTerm");
        this.searchTerm = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchStations)) return false;
        SearchStations searchStations = (SearchStations) other;
        // String equality is exact, with no trimming or case folding, so "diesel" and "Diesel "
        // count as different searches.
        if (!Intrinsics.areEqual(this.searchTerm, searchStations.searchTerm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
      String str = this.searchTerm;
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchStations(searchTerm=" + this.searchTerm + ")";
    }
}
