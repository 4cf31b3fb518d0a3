/*
 * Flow collector that turns each emitted carousel index into a "view_promotion" Carousel event for
 * the ad at that index, sent through the EventForwarder.
 */
package app.marketing.ui;

import analytics.Carousel;

import app.delegates.EventForwarder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.core.model.marketing.Ad;

public final class PromotionViewTracker implements FlowCollector<Object> {
    public final EventForwarder tracker;
    public final Resource resource;

    public PromotionViewTracker(EventForwarder eventForwarder, Resource resource) {
        this.tracker = eventForwarder;
        this.resource = resource;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int intValue = ((Number) obj).intValue();
        EventForwarder eventForwarder = this.tracker;
        // The resource must already be a Resource.Success holding a list of Ad, and the index must
        // be within that list, or the cast or get throws.
        Resource.Success success = (Resource.Success) this.resource;
        String adId = ((Ad) ((List) success.getData()).get(intValue)).getAdId();
        String title = ((Ad) ((List) success.getData()).get(intValue)).getTitle();
        // A missing title is reported as an empty string; the ad id is passed as is.
        if (title == null) {
            title = "";
        }
        eventForwarder.forward(new Carousel("view_promotion", adId, title));
        return Unit.INSTANCE;
    }
}
