/*
 * Defines the shared Firebase "tutorial_submit_marketing_consent" event, which records tutorial
 * step "2" when marketing consent is submitted during onboarding.
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class TutorialSubmitMarketingConsentEvent extends AnalyticsEvent {
    /**
     * Created once at class load with the step as its only parameter.
     */
    public static final TutorialSubmitMarketingConsentEvent INSTANCE = new TutorialSubmitMarketingConsentEvent(
            "tutorial_submit_marketing_consent",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "2"))
    );

    public TutorialSubmitMarketingConsentEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
