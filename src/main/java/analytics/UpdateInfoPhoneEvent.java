/*
 * Defines the shared Firebase "update_info_phone" event, whose only parameter records tutorial
 * step "1_3".
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class UpdateInfoPhoneEvent extends AnalyticsEvent {
    /**
     * Created once at class load; the public constructor still allows other instances with their
     * own data.
     */
    public static final UpdateInfoPhoneEvent INSTANCE = new UpdateInfoPhoneEvent(
            "update_info_phone",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("tutorial_step", "1_3"))
    );

    public UpdateInfoPhoneEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
