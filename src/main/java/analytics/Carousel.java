package analytics;

import android.os.Bundle;
import helpers.Content;
import runtime.Preconditions;

import java.util.Locale;

public final class Carousel extends AnalyticsEvent {
    public final String advertisingId;
    public final String advertisingTitle;
    public final String event;

    /**
     * The id is sent twice, as promotion_id and as item_id in the nested items bundle. The title
     * is lower-cased with Locale.ROOT for both names. The title must be non-null because it is
     * dereferenced here.
     */
    public Carousel(String event, String advertisingId, String advertisingTitle) {
        Preconditions.checkNotNullParameter(advertisingId, "advertisingId");
        Bundle bundle = new Bundle();
        Bundle items = Content.stringBundle("item_id", advertisingId);
        items.putString("item_name", advertisingTitle.toLowerCase(Locale.ROOT));
        bundle.putString("promotion_id", advertisingId);
        bundle.putString("promotion_name", advertisingTitle.toLowerCase(Locale.ROOT));
        bundle.putBundle("items", items);
        super(event, EventDestination.BOTH, bundle);
        this.event = event;
        this.advertisingId = advertisingId;
        this.advertisingTitle = advertisingTitle;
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
        if (!Preconditions.areEqual(this.event, carousel.event)) {
            return false;
        }
        if (!Preconditions.areEqual(this.advertisingId, carousel.advertisingId)) {
            return false;
        }
        return Preconditions.areEqual(this.advertisingTitle, carousel.advertisingTitle);
    }

    @Override
    public final int hashCode() {
        // Equality and hash use the original title. Titles differing only in case are unequal
        // events that send identical parameters.
        return this.advertisingTitle.hashCode() + Content.combineHash(this.advertisingId, this.event.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Carousel(event=");
        sb.append(this.event);
        sb.append(", advertisingId=");
        sb.append(this.advertisingId);
        sb.append(", advertisingTitle=");
        return Content.appendAndBuild(sb, this.advertisingTitle, ")");
    }
}
