/*
 * Defines the shared Firebase "update_info_name" event, whose only parameter records tutorial step
 * "1_2".
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class UpdateInfoNameEvent extends AnalyticsEvent {
    /**
     * Built once at class load; the public constructor allows other instances with different data.
     */
    public static final UpdateInfoNameEvent INSTANCE = new UpdateInfoNameEvent(
            "update_info_name",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "1_2"))
    );

    public UpdateInfoNameEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
