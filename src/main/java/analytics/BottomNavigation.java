/*
 * Records a bottom-navigation tap as a button_click event for the FIREBASE destination, mapping
 * the route name to a button id. Equality and hashing depend on the route alone.
 */
package analytics;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigation extends AnalyticsEvent {
    public final String route;

    public BottomNavigation(String route) {
        super("button_click", EventDestination.FIREBASE, parameters(route));
        this.route = route;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        Bundle bundle = new Bundle();
        // The match is exact and case-sensitive: PROFILE, HOME and STATION map to their navigation
        // ids, and any other route, such as "home", stores a null button_id.
        bundle.putString("button_id", route.equals("PROFILE") ? "navigation_profile" : route.equals("HOME") ? "navigation_home" : route.equals("STATION") ? "navigation_stations" : null);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomNavigation)) {
            return false;
        }
        return Intrinsics.areEqual(this.route, ((BottomNavigation) obj).route);
    }

    @Override
    public final int hashCode() {
        return this.route.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("BottomNavigation(route=").append(this.route).append(")").toString();
    }
}
