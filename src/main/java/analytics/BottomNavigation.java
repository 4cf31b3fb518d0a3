package analytics;

import android.os.Bundle;
import helpers.Content;
import runtime.Preconditions;

public final class BottomNavigation extends AnalyticsEvent {
    public final String route;

    public BottomNavigation(String route) {
        Preconditions.checkNotNullParameter(route, "route");
        Bundle bundle = new Bundle();
        // Only exact, case-sensitive PROFILE, HOME and STATION map to a button id. Any other route
        // stores null under button_id.
        bundle.putString("button_id", route.equals("PROFILE") ? "navigation_profile" : route.equals("HOME") ? "navigation_home" : route.equals("STATION") ? "navigation_stations" : null);
        super("button_click", EventDestination.FIREBASE, bundle);
        this.route = route;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomNavigation)) {
            return false;
        }
        return Preconditions.areEqual(this.route, ((BottomNavigation) obj).route);
    }

    @Override
    public final int hashCode() {
        return this.route.hashCode();
    }

    @Override
    public final String toString() {
        return Content.appendAndBuild(new StringBuilder("BottomNavigation(route="), this.route, ")");
    }
}
