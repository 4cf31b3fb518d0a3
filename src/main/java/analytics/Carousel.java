/*
 * Records a promotion carousel event under the given name for both destinations. Its parameters
 * name the promotion by id and lowercased title at the top level. The same id and title also go
 * into a nested items bundle. Equality, hashing and text use the event, id and title as passed,
 * not lowercased.
 */
package analytics;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class Carousel extends AnalyticsEvent {
    public final String advertisingId;
    public final String advertisingTitle;
    public final String event;

    public Carousel(String event, String advertisingId, String advertisingTitle) {
        super(event, EventDestination.BOTH, parameters(event, advertisingId, advertisingTitle));
        this.event = event;
        this.advertisingId = advertisingId;
        this.advertisingTitle = advertisingTitle;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String event, String advertisingId, String advertisingTitle) {
        Intrinsics.checkNotNullParameter(advertisingId, "advertisingId");
        Bundle bundle = new Bundle();
        // The nested bundle is built first and attached last under items. For id "p1" and title
        // "Summer Deal", both levels get "p1" and "summer deal".
        Bundle items = BundleKt.bundleOf(TuplesKt.to("item_id", advertisingId));
        items.putString("item_name", advertisingTitle.toLowerCase(Locale.ROOT));
        bundle.putString("promotion_id", advertisingId);
        bundle.putString("promotion_name", advertisingTitle.toLowerCase(Locale.ROOT));
        bundle.putBundle("items", items);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Carousel)) {
            return false;
        }
        Carousel carousel = (Carousel) obj;
        if (!Intrinsics.areEqual(this.event, carousel.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advertisingId, carousel.advertisingId)) {
            return false;
        }
        return Intrinsics.areEqual(this.advertisingTitle, carousel.advertisingTitle);
    }

    @Override
    public final int hashCode() {
        // Chains event, id and title with a multiplier of 31. With hashes 97, 98 and 99 this gives
        // (97*31 + 98)*31 + 99 = 96354.
        return this.advertisingTitle.hashCode() + (this.event.hashCode() * 31 + this.advertisingId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Carousel(event=");
        sb.append(this.event);
        sb.append(", advertisingId=");
        sb.append(this.advertisingId);
        sb.append(", advertisingTitle=");
        return sb.append(this.advertisingTitle).append(")").toString();
    }
}
