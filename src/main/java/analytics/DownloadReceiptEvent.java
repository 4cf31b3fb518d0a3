/*
 * Defines the shared Firebase-only "download" analytics event whose single parameter,
 * content_type, marks the downloaded content as a receipt.
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class DownloadReceiptEvent extends AnalyticsEvent {
    /**
     * Built once when the class loads; the public constructor still lets callers create events
     * with another name, destination or bundle.
     */
    public static final DownloadReceiptEvent INSTANCE = new DownloadReceiptEvent(
            "download",
            EventDestination.FIREBASE,
            BundleKt.bundleOf(TuplesKt.to("content_type", "receipt"))
    );

    public DownloadReceiptEvent(String name, EventDestination destination, Bundle bundle) {
        super(name, destination, bundle);
    }
}
