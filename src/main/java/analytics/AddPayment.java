package analytics;

import android.os.Bundle;
import helpers.Content;
import runtime.Preconditions;

public final class AddPayment extends AnalyticsEvent {
    public final String event;
    public final boolean onboard;

    /**
     * event is not null-checked, yet hashCode dereferences it, so callers must pass a non-null
     * value.
     */
    public AddPayment(String event, boolean onboard) {
        Bundle bundle = Content.stringBundle("payment_type", "credit_card");
        // Only onboarding adds tutorial_step, so the same event name sends one or two parameters.
        if (onboard) {
            bundle.putString("tutorial_step", "3");
        }
        super(event, EventDestination.BOTH, bundle);
        this.event = event;
        this.onboard = onboard;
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
        if (!Preconditions.areEqual(this.event, addPayment.event)) {
            return false;
        }
        return this.onboard == addPayment.onboard;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.onboard) + (this.event.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AddPayment(event=" + this.event + ", onboard=" + this.onboard + ')';
    }
}
