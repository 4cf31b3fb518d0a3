/*
 * Defines the shared Firebase "update_info_email_verified" event, whose only parameter records
 * tutorial step "1_4".
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class UpdateInfoEmailVerifiedEvent extends AnalyticsEvent {
    /**
     * Created once when the class loads; the public constructor still allows differently
     * configured instances.
     */
    public static final UpdateInfoEmailVerifiedEvent INSTANCE = new UpdateInfoEmailVerifiedEvent(
            "update_info_email_verified",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "1_4"))
    );

    public UpdateInfoEmailVerifiedEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
