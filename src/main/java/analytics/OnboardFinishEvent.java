/*
 * Reports the end of onboarding as a "tutorial_complete" event sent to both destinations, at
 * tutorial step "4", with the caller's completion method. The method string is also the only field
 * that equals, hashCode and toString use.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardFinishEvent extends AnalyticsEvent {
    public final String method;

    public OnboardFinishEvent(String method) {
        super("tutorial_complete", EventDestination.BOTH, parameters(method));
        this.method = method;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String method) {
        Bundle bundle = new Bundle();
        // Uses the same step and event name as the preset that completes without registration; the
        // method parameter tells the two apart.
        bundle.putString("tutorial_step", "4");
        bundle.putString("method", method);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnboardFinishEvent)) {
            return false;
        } else {
            OnboardFinishEvent that = (OnboardFinishEvent)other;
            return Intrinsics.areEqual(this.method, that.method);
        }
    }

    @Override
    public final int hashCode() {
        // The method string is hashed directly, so it must be non-null for hashing.
        return this.method.hashCode();
    }

    @Override
    public final String toString() {
        // The method field is printed under the label value.
        return "OnboardFinish(value=" + this.method + ')';
    }
}
