/*
 * Builds one shared bundle of four fixed parameters when the class loads. They are an affiliation,
 * a country code lowercased with the root locale to "se", a b2c market segment and an app platform
 * type.
 */
package analytics;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

import java.util.Locale;

public abstract class AnalyticsDefaults {
    public static final Bundle DEFAULTS;

    static {
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("affiliation", "Example Fuels"));
        String lowerCase = "SE".toLowerCase(Locale.ROOT);
        bundle.putString("country", lowerCase);
        bundle.putString("market_segment", "b2c");
        bundle.putString("platform_type", "app");
        DEFAULTS = bundle;
    }
}
