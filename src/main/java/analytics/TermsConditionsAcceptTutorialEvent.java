/*
 * Defines the shared Firebase "terms_conditions_accept" event that records the step "0" as
 * tutorial_step. It has the same event name as the parameterless terms acceptance event.
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class TermsConditionsAcceptTutorialEvent extends AnalyticsEvent {
    /**
     * Built once at class load; its only parameter is the step value.
     */
    public static final TermsConditionsAcceptTutorialEvent INSTANCE = new TermsConditionsAcceptTutorialEvent(
            "terms_conditions_accept",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "0"))
    );

    public TermsConditionsAcceptTutorialEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
