/*
 * Defines the shared Firebase "login" event, whose method parameter always records a login with
 * Google.
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class LoginEvent extends AnalyticsEvent {
    /**
     * Created once at class load; other sign-in methods would need a separately constructed
     * instance.
     */
    public static final LoginEvent INSTANCE  = new LoginEvent(
            "login",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("method", "log_in_with_google"))
    );

    public LoginEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
