package analytics;

import android.os.Bundle;

import app.common.Preconditions;

/**
 * Step "4" under "tutorial_complete", shared with TutorialCompleteWithoutRegistrationEvent. The
 * caller's method value is what tells the two completion paths apart.
 */
public final class OnboardFinishEvent extends AnalyticsEvent {
    public final String method;

    public OnboardFinishEvent(String method) {
        Bundle bundle = new Bundle();
        bundle.putString("tutorial_step", "4");
        bundle.putString("method", method);
        super(
                "tutorial_complete",
                EventDestination.BOTH,
                bundle
        );
        this.method = method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardFinishEvent)) {
            return false;
        } else {
            OnboardFinishEvent that = (OnboardFinishEvent)other;
            return Preconditions.areEqual(this.method, that.method);
        }
    }

    @Override
    public final int hashCode() {
        return this.method.hashCode();
    }

    @Override
    public final String toString() {
        // The field is printed under the label "value", not "method".
        return "OnboardFinish(value=" + this.method + ')';
    }
}
