/*
 * Records a button_click event carrying the given button id, with equality and hashing on that id.
 */
package analytics;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class Click extends AnalyticsEvent {
    public final String buttonId;

    public Click(String buttonId) {
        // Three listed button ids go to both destinations. Every other id goes to FIREBASE only,
        // including the same text in another case. The choice is made inside the superclass call
        // because no statement may come before it.
        super("button_click", buttonId.equals("fueling_processing_view_cancel_fueling") || buttonId.equals("profile_sign_up") || buttonId.equals("food_list_view_nearby_stores") ? EventDestination.BOTH : EventDestination.FIREBASE, BundleKt.bundleOf(TuplesKt.to("button_id", buttonId)));
        this.buttonId = buttonId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Click)) {
            return false;
        }
        return Intrinsics.areEqual(this.buttonId, ((Click) obj).buttonId);
    }

    @Override
    public final int hashCode() {
        return this.buttonId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Click(buttonId=").append(this.buttonId).append(")").toString();
    }
}
