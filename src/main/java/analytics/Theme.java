/*
 * Records a theme choice as a settings_select_theme event for the FIREBASE destination. The theme
 * string goes unchanged into a single theme parameter. Equality, hashing and text depend only on
 * that string.
 */
package analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class Theme extends AnalyticsEvent {
    public final String theme;

    public Theme(String theme) {
        super("settings_select_theme", EventDestination.FIREBASE, parameters(theme));
        this.theme = theme;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String theme) {
        // The check runs here because the bundle is built before the constructor body.
        Intrinsics.checkNotNullParameter(theme, "theme");
        return BundleKt.bundleOf(TuplesKt.to("theme", theme));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Theme)) {
            return false;
        }
        return Intrinsics.areEqual(this.theme, ((Theme) obj).theme);
    }

    @Override
    public final int hashCode() {
        return this.theme.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Theme(theme=").append(this.theme).append(")").toString();
    }
}
