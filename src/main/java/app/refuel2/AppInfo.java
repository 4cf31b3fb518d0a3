/*
 * Holds four immutable strings and gives them value semantics: equals, hashCode and toString each
 * visit appFlavor, countryCode, versionName and fullVersion in that order.
 */
package app.refuel2;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final String appFlavor;
    public final String countryCode;
    public final String versionName;
    public final String fullVersion;

    public AppInfo(String string, String string2, String string3, String string4) {
        // Only countryCode and fullVersion are checked here; appFlavor and versionName may be
        // null.
        Intrinsics.checkNotNullParameter(string2, "countryCode");
        Intrinsics.checkNotNullParameter(string4, "fullVersion");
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
        // areEqual treats two nulls as equal, so two instances that both have a null appFlavor and
        // a null versionName still compare equal.
        if (!Intrinsics.areEqual(this.appFlavor, other.appFlavor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, other.versionName)) {
            return false;
        }
        return Intrinsics.areEqual(this.fullVersion, other.fullVersion);
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((appFlavor*31 + countryCode)*31 + versionName)*31 + fullVersion,
        // where a null appFlavor or versionName counts as 0; int overflow simply wraps, which is
        // harmless for a hash.
        return this.fullVersion.hashCode() + ((this.versionName == null ? 0 : this.versionName.hashCode()) + (this.countryCode.hashCode() + (this.appFlavor == null ? 0 : this.appFlavor.hashCode()) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AppInfo(appFlavor=").append(this.appFlavor).append(", countryCode=").append(this.countryCode)
                .append(", versionName=").append(this.versionName).append(", fullVersion=").append(this.fullVersion).append(")").toString();
    }
}
