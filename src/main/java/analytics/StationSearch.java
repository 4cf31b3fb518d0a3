/*
 * Records a station search as a search event for the FIREBASE destination, with the term
 * lowercased under search_term. Equality and hashing use the term as typed, so events for "Gas"
 * and "gas" differ although their parameters match.
 */
package analytics;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class StationSearch extends AnalyticsEvent {
    public final String term;

    public StationSearch(String term) {
        super("search", EventDestination.FIREBASE, parameters(term));
        this.term = term;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String term) {
        Intrinsics.checkNotNullParameter(term, "term");
        Bundle bundle = new Bundle();
        // The root locale keeps lowercasing independent of the device language, so "GAS" becomes
        // "gas".
        bundle.putString("search_term", term.toLowerCase(Locale.ROOT));
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationSearch)) {
            return false;
        }
        return Intrinsics.areEqual(this.term, ((StationSearch) obj).term);
    }

    @Override
    public final int hashCode() {
        return this.term.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("StationSearch(term=").append(this.term).append(")").toString();
    }
}
