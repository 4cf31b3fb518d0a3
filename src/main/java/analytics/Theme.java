package analytics;

import helpers.Content;
import runtime.Preconditions;

public final class Theme extends AnalyticsEvent {
    public final String theme;

    /**
     * The theme string is sent unchanged under "theme". Equality and hash use that same string.
     */
    public Theme(String theme) {
        Preconditions.checkNotNullParameter(theme, "theme");
        super("settings_select_theme", EventDestination.FIREBASE, Content.stringBundle("theme", theme));
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Theme)) {
            return false;
        }
        return Preconditions.areEqual(this.theme, ((Theme) obj).theme);
    }

    @Override
    public final int hashCode() {
        return this.theme.hashCode();
    }

    @Override
    public final String toString() {
        return Content.appendAndBuild(new StringBuilder("Theme(theme="), this.theme, ")");
    }
}
