/*
 * Holds an optional locale string and an int counter as an immutable value compared by value. The
 * mask constructor used after decoding sets an absent locale to null and an absent counter to 1,
 * the same values the file serializer uses for its default, so a missing key and the default
 * record agree.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettings {
    public static final UserSettingsCompanion Companion = new UserSettingsCompanion();
    public final String locale;
    public final int unratedCounter;

    // Bits of values tell which fields were present in the decoded input; absent fields get defaults.
    public UserSettings(int values, String locale, int unratedCounter) {
        if ((values & 1) == 0) {
             this.locale = null;
              } else {
             this.locale = locale;
              }
        if ((values & 2) == 0) {
             // The default counter is 1, not 0. The serializer also skips writing the counter when
             // it equals 1, so the two values must change together.
             this.unratedCounter = 1;
              } else {
             this.unratedCounter = unratedCounter;
              }
    }

    public UserSettings(String locale, int unrated) {
        this.locale = locale;
        this.unratedCounter = unrated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserSettings)) {
            return false;
        }
        UserSettings settings = (UserSettings) other;
        if (!Intrinsics.areEqual((Object) this.locale, (Object) settings.locale)) {
            return false;
        }
        if (this.unratedCounter == settings.unratedCounter) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int locale;
        String locale2 = this.locale;
        if (locale2 == null) {
            locale = 0;
        } else {
            locale = locale2.hashCode();
        }
        // Computes 31 times the locale hash (0 for a null locale) plus the counter hash; for
        // example, a null locale with counter 1 gives 0 + 1 = 1.
        int code = Integer.hashCode(this.unratedCounter);
        return (31 * locale) + code;
    }

    @Override
    public String toString() {
        return "UserSettings(locale=" + this.locale + ", unratedCounter=" + this.unratedCounter + ")";
    }
}
