/*
 * Base for every analytics event. Subclasses pass an event name, a destination and a ready-built
 * parameter bundle, and all three are stored unchanged. The target and the parameters must be
 * non-null; the name is not checked.
 */
package analytics;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsEvent {
    public final String name;
    public final Bundle parameters;
    public final EventDestination target;

    public AnalyticsEvent(String name, EventDestination eventDestination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(eventDestination, "target");
        Intrinsics.checkNotNullParameter(bundle, "parameters");
        this.name = name;
        this.target = eventDestination;
        this.parameters = bundle;
    }
}
