package analytics;

import android.os.Bundle;
import helpers.Content;
import runtime.Preconditions;

import java.util.Locale;

public final class StationSearch extends AnalyticsEvent {
    public final String term;

    /**
     * Only the bundle copy is lower-cased. "Diesel" and "diesel" send identical parameters but
     * remain unequal events.
     */
    public StationSearch(String term) {
        Preconditions.checkNotNullParameter(term, "term");
        Bundle bundle = new Bundle();
        bundle.putString("search_term", term.toLowerCase(Locale.ROOT));
        super("search", EventDestination.FIREBASE, bundle);
        this.term = term;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationSearch)) {
            return false;
        }
        return Preconditions.areEqual(this.term, ((StationSearch) obj).term);
    }

    @Override
    public final int hashCode() {
        return this.term.hashCode();
    }

    @Override
    public final String toString() {
        return Content.appendAndBuild(new StringBuilder("StationSearch(term="), this.term, ")");
    }
}
