package app.fueling.action;

import checks.Preconditions;

import support.Content;

/**
 * Equality and hash follow the search term exactly, so any difference in case or spacing makes a
 * distinct action.
 */
public final class SearchStations extends FuelingAction {
  public final String searchTerm;

    /**
     * Only null is rejected; an empty term is accepted. This keeps hashCode free of a null check.
     */
    public SearchStations(String str) {
        Preconditions.checkNotNullParameter(str, "searchTerm");
        super();
        this.searchTerm = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchStations)) return false;
        SearchStations searchStations = (SearchStations) other;
        if (!Preconditions.areEqual(this.searchTerm, searchStations.searchTerm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
      String str = this.searchTerm;
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return Content.concat(new StringBuilder("SearchStations(searchTerm="), this.searchTerm, ")");
    }
}
