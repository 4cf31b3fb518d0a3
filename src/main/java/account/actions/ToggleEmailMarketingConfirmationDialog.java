/*
 * Profile UI state carrying a nullable Boolean, so it has three distinct values (true, false and
 * null); equality and hash both follow that value.
 */
package account.actions;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleEmailMarketingConfirmationDialog extends ProfileUiState {
    public final Boolean checked;

    public ToggleEmailMarketingConfirmationDialog(Boolean bool) {
        this.checked = bool;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ToggleEmailMarketingConfirmationDialog) && Intrinsics.areEqual(this.checked, ((ToggleEmailMarketingConfirmationDialog) obj).checked);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Boolean bool = this.checked;
        // Null hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for false.
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ToggleEmailMarketingConfirmationDialog(checked=" + this.checked + ")";
    }
}
