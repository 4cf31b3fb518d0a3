/*
 * Records the station filters in use as a filter event for the FIREBASE destination. It flattens a
 * list of Filter entries into one bundle of string parameters. Equality and hashing use the list
 * itself.
 */
package analytics;

import android.os.Bundle;
import filters.Filter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class StationFilter extends AnalyticsEvent {
    public final List filters;

    public StationFilter(List list) {
        super("filter", EventDestination.FIREBASE, parameters(list));
        this.filters = list;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(List list) {
        Bundle bundle = new Bundle();
        // Elements are read as Filter, and their key and value as String. A later filter with the
        // same key replaces an earlier one, so two fuel filters leave only the last value.
        for (Filter filter : (List<Filter>) list) {
            // Lowercasing with the root locale lets "Fuel" or "FUEL" reach the fuel case. An empty
            // list yields an empty bundle.
            String key = ((String) filter.key).toLowerCase(Locale.ROOT);
            Object value = filter.value;
            // only known filter kinds are forwarded
            switch (key) {
                case "service":
                    bundle.putString("service", (String) value);
                    break;
                case "brand":
                    bundle.putString("brand", (String) value);
                    break;
                case "fuel":
                    bundle.putString("fuel", (String) value);
                    break;
                default:
                    break;
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationFilter)) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, ((StationFilter) obj).filters);
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return "StationFilter(filters=" + this.filters + ')';
    }
}
