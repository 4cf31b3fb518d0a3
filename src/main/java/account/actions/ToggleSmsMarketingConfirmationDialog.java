/*
 * Profile UI state holding a nullable checked flag; two instances are equal when their flags are
 * equal, with two nulls also counting as equal.
 */
package account.actions;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleSmsMarketingConfirmationDialog extends ProfileUiState {
    public final Boolean checked;

    public ToggleSmsMarketingConfirmationDialog(Boolean bool) {
        this.checked = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSmsMarketingConfirmationDialog)) {
            return false;
        }
        ToggleSmsMarketingConfirmationDialog toggleSmsMarketingConfirmationDialog = (ToggleSmsMarketingConfirmationDialog) obj;
        return Intrinsics.areEqual(this.checked, toggleSmsMarketingConfirmationDialog.checked);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.checked;
        // The hash is 0 for null, 1231 for true and 1237 for false, one value for each of the
        // three states that equals tells apart.
        return bool == null ? 0 : bool.hashCode();
    }

    @Override
    public final String toString() {
        return "ToggleSmsMarketingConfirmationDialog(checked=" + this.checked + ")";
    }
}
