/*
 * Defines the shared "tutorial_begin" event, sent to both destinations, with tutorial_step set to
 * "1".
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class TutorialBeginEvent extends AnalyticsEvent {
    /**
     * Created once at class load; the public constructor still allows other instances.
     */
    public static final TutorialBeginEvent INSTANCE  = new TutorialBeginEvent(
            "tutorial_begin",
            EventDestination.BOTH,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "1"))
    );

    public TutorialBeginEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
