/*
 * Reports a change to a marketing consent as a Firebase "marketing_consent_change" event. A single
 * parameter packs the consent channel and the granted or denied choice into one string. The
 * channel and flag are kept as fields, and equality, hashing and toString are based on them.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class MarketingConsentChangeEvent extends AnalyticsEvent {
    public final ConsentChannel channel;
    public final boolean permission;

    public MarketingConsentChangeEvent(ConsentChannel channel, boolean permission) {
        super("marketing_consent_change", EventDestination.FIREBASE, parameters(channel, permission));
        this.channel = channel;
        this.permission = permission;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(ConsentChannel channel, boolean permission) {
        // A null channel throws here, before the superclass receives a bundle.
        Intrinsics.checkNotNullParameter(channel, "channel");
        Bundle bundle = new Bundle();
        // The value joins the enum constant's lowercased name, an underscore and the choice: a
        // constant named SMS with permission false would give "sms_denied". Locale.ROOT keeps the
        // lowercasing the same on every device locale.
        bundle.putString(
                "marketing_consent",
                channel.name().toLowerCase(Locale.ROOT) + '_' + (permission ? "granted" : "denied")
        );
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarketingConsentChangeEvent)) {
            return false;
        } else {
            MarketingConsentChangeEvent that = (MarketingConsentChangeEvent)other;
            // Enum constants are singletons, so comparing references is enough here.
            if (this.channel != that.channel) {
                return false;
            } else {
                return this.permission == that.permission;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.channel.hashCode();
        // Boolean.hashCode gives a fixed value for true and another for false, which is folded
        // into the channel hash with multiplier 31.
        return result * 31 + Boolean.hashCode(this.permission);
    }

    @Override
    public final String toString() {
        return "MarketingConsent(channel=" + this.channel + ", permission=" + this.permission + ')';
    }
}
