package app.refuel2;

public final class AppInfo {
    public final String appFlavor;
    public final String countryCode;
    public final String versionName;
    public final String fullVersion;

    public AppInfo(String string, String string2, String string3, String string4) {
        // Only countryCode and fullVersion are checked here, yet hashCode also dereferences
        // appFlavor, so that must be non-null too.
        o7.b_2.z(string2, "countryCode");
        o7.b_2.z(string4, "fullVersion");
        this.appFlavor = string;
        this.countryCode = string2;
        this.versionName = string3;
        this.fullVersion = string4;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = this == object;
        if (bl) {
            return true;
        }
        if (!(object instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) object;
        if (!o7.b_2.p(this.appFlavor, other.appFlavor)) {
            return false;
        }
        if (!o7.b_2.p(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!o7.b_2.p(this.versionName, other.versionName)) {
            return false;
        }
        return o7.b_2.p(this.fullVersion, other.fullVersion);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order equals compares them, with 31 passed at each step, so
        // equal objects hash equally.
        return this.fullVersion.hashCode() + A3.a_2.f(this.versionName, A3.a_2.f(this.countryCode, this.appFlavor.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return A3.a_2.t(new StringBuilder("AppInfo(appFlavor=").append(this.appFlavor).append(", countryCode=").append(this.countryCode)
                .append(", versionName=").append(this.versionName).append(", fullVersion="), this.fullVersion, ")");
    }
}
