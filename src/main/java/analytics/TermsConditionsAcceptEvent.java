/*
 * Reports acceptance of the terms and conditions as a Firebase "terms_conditions_accept" event
 * that uses the shared default bundle instead of its own parameters. The event name is also stored
 * in a field, which is the only value equals and hashCode look at.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class TermsConditionsAcceptEvent extends AnalyticsEvent {
    public final String event;

    public TermsConditionsAcceptEvent() {
        super(
                "terms_conditions_accept",
                EventDestination.FIREBASE,
                AnalyticsDefaults.DEFAULTS
        );
        // Every instance gets this same constant, so all instances are equal to each other and
        // share one hash code.
        this.event = "terms_conditions_accept";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TermsConditionsAcceptEvent)) {
            return false;
        } else {
            TermsConditionsAcceptEvent that = (TermsConditionsAcceptEvent)other;
            return Intrinsics.areEqual(this.event, that.event);
        }
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the label General rather than the class name.
        return "General(event=" + this.event + ')';
    }
}
