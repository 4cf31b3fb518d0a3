/*
 * Defines the shared Firebase "update_info_email" event, whose only parameter records tutorial
 * step "1_1".
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class UpdateInfoEmailEvent extends AnalyticsEvent {
    /**
     * Built once at class load; the public constructor allows other instances with different data.
     */
    public static final UpdateInfoEmailEvent INSTANCE = new UpdateInfoEmailEvent(
            "update_info_email",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "1_1"))
    );

    public UpdateInfoEmailEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
