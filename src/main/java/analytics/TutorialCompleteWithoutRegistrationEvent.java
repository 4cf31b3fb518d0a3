/*
 * Defines the shared "tutorial_complete" event, sent to both destinations, for finishing
 * onboarding without registering. It records tutorial step "4" together with the fixed method
 * "complete_without_registration".
 */
package analytics;

import android.os.Bundle;

public final class TutorialCompleteWithoutRegistrationEvent extends AnalyticsEvent {
    public static final TutorialCompleteWithoutRegistrationEvent INSTANCE;

    public TutorialCompleteWithoutRegistrationEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }

    static {
        // The bundle is filled in a static block because it needs two entries before the final
        // INSTANCE can be assigned.
        Bundle bundle = new Bundle();
        bundle.putString("tutorial_step", "4");
        bundle.putString("method", "complete_without_registration");
        INSTANCE = new TutorialCompleteWithoutRegistrationEvent(
                "tutorial_complete",
                EventDestination.BOTH,
                bundle
        );
    }
}
