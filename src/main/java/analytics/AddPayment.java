/*
 * Describes an add-payment analytics event that is sent to both destinations. Its parameters
 * always carry a credit-card payment type, and onboarding adds a tutorial step. Equality, hashing
 * and text use only the event name and the onboarding flag.
 */
package analytics;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddPayment extends AnalyticsEvent {
    public final String event;
    public final boolean onboard;

    public AddPayment(String event, boolean onboard) {
        super(event, EventDestination.BOTH, parameters(event, onboard));
        this.event = event;
        this.onboard = onboard;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String event, boolean onboard) {
        // payment_type is always credit_card, whatever event name is passed.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("payment_type", "credit_card"));
        // Only onboarding adds tutorial_step "3"; otherwise the bundle holds one entry.
        if (onboard) {
            bundle.putString("tutorial_step", "3");
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPayment)) {
            return false;
        }
        AddPayment addPayment = (AddPayment) obj;
        if (!Intrinsics.areEqual(this.event, addPayment.event)) {
            return false;
        }
        return this.onboard == addPayment.onboard;
    }

    @Override
    public final int hashCode() {
        // Example: event "a" (hash 97) with onboard true gives 97*31 + 1231 = 4238, and with false
        // gives 97*31 + 1237 = 4244.
        return Boolean.hashCode(this.onboard) + (this.event.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AddPayment(event=" + this.event + ", onboard=" + this.onboard + ')';
    }
}
