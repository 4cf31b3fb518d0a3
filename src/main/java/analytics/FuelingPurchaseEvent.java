/*
 * Reports a completed fuel purchase as a "purchase" event sent to both destinations. The
 * constructor maps its amount, currency, product, tax, transaction and station data into a bundle
 * whose key names are value, currency, item_id, item_name, tax, transaction_id, station_id and
 * station_name. shipping is always written as 0. The same eight values are kept as fields, and
 * equals, hashCode and toString all cover every field.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class FuelingPurchaseEvent extends AnalyticsEvent {
    public final double amount;
    public final String currency;
    public final String productId;
    public final String productName;
    public final double tax;
    public final String transactionId;
    public final String stationId;
    public final String stationName;

    public FuelingPurchaseEvent(double amount, String currency, String productId, String productName, double tax, String transactionId, String stationId, String stationName) {
        // EventDestination.BOTH sends this event to every configured destination, unlike the
        // Firebase-only failure events.
        super("purchase", EventDestination.BOTH, parameters(amount, currency, productId, productName, tax, transactionId, stationId, stationName));
        this.amount = amount;
        this.currency = currency;
        this.productId = productId;
        this.productName = productName;
        this.tax = tax;
        this.transactionId = transactionId;
        this.stationId = stationId;
        this.stationName = stationName;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(double amount, String currency, String productId, String productName, double tax, String transactionId, String stationId, String stationName) {
        // Only transactionId and stationId are checked; currency, productId, productName and
        // stationName pass into the bundle as given.
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putString("item_id", productId);
        // Lowercasing with Locale.ROOT gives the same result on every device locale, for example
        // "Diesel" becomes "diesel". A null productName is stored as a null item_name instead of
        // throwing.
        bundle.putString("item_name", productName != null ? productName.toLowerCase(Locale.ROOT) : null);
        // Stored as an int, whereas tax and value are stored as doubles.
        bundle.putInt("shipping", 0);
        bundle.putString("station_id", stationId);
        bundle.putString("station_name", stationName);
        bundle.putDouble("tax", tax);
        bundle.putString("transaction_id", transactionId);
        // The purchase amount is reported under the key value, not under amount.
        bundle.putDouble("value", amount);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FuelingPurchaseEvent)) {
            return false;
        } else {
            FuelingPurchaseEvent that = (FuelingPurchaseEvent)other;
            // Double.compare is used in place of ==, so two NaN amounts count as equal while 0.0
            // and -0.0 count as different; tax is compared the same way.
            if (Double.compare(this.amount, that.amount) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.currency, that.currency)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productId, that.productId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productName, that.productName)) {
                return false;
            } else if (Double.compare(this.tax, that.tax) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stationId, that.stationId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.stationName, that.stationName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Chains all eight fields with multiplier 31 in declaration order: amount, currency,
        // productId, productName, tax, transactionId, stationId, stationName. A null productId or
        // productName contributes 0.
        int result = Double.hashCode(this.amount);
        int partial = this.currency.hashCode();
        result = (result * 31 + partial) * 31;
        String text = this.productId;
        int nameHash = 0;
        int component;
        if (text == null) {
            component = 0;
        } else {
            component = text.hashCode();
        }

        text = this.productName;
        if (text != null) {
            nameHash = text.hashCode();
        }

        // partial now holds the hash of the first four fields; tax and transactionId are folded in
        // next.
        partial = (result + component) * 31 + nameHash;
        result = Double.hashCode(this.tax);
        component = this.transactionId.hashCode();
        result = (partial * 31 + result) * 31 + component;
        partial = this.stationId.hashCode();
        partial = result * 31 + partial;
        return partial * 31 + this.stationName.hashCode();
    }

    @Override
    public final String toString() {
        return "FuelingPurchase(amount=" + this.amount + ", currency=" + this.currency + ", productId=" + this.productId + ", productName=" + this.productName + ", tax=" + this.tax + ", transactionId=" + this.transactionId + ", stationId=" + this.stationId + ", stationName=" + this.stationName + ')';
    }
}
