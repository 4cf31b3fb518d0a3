/*
 * Holds a list row's display data and click action as an immutable value with field-by-field
 * equality. The constructor resolves the masked defaults first, and equals, hashCode and toString
 * then cover every field.
 */
package account.actions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem {
    public final boolean activityIndicator;
    public final Integer badgeNumber;
    public final boolean disabled;
    public final boolean divider;
    public final int icon;
    public final Function0 onClick;
    public final String text;

    // Bit 0x10 of defaultsMask keeps disabled at false, bit 0x40 leaves badgeNumber null.
    public ListItem(int icon, String str, Function0 action, boolean disabled, Integer num, int defaultsMask) {
        Intrinsics.checkNotNullParameter(str, "text");
        // Example: defaultsMask 0x50 sets both bits, so disabled becomes false and badgeNumber
        // null whatever was passed; a mask of 0 keeps both arguments as given.
        boolean disabledValue = (defaultsMask & 0x10) != 0 ? false : disabled;
        Integer badgeValue = (defaultsMask & 0x40) != 0 ? null : num;
        this.icon = icon;
        this.text = str;
        this.onClick = action;
        // divider is always true and activityIndicator always false; no constructor argument
        // reaches either of them.
        this.divider = true;
        this.disabled = disabledValue;
        this.activityIndicator = false;
        this.badgeNumber = badgeValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        // onClick is compared with its own equals, so two items built with different function
        // objects are unequal even when every other field matches.
        return this.icon == listItem.icon && Intrinsics.areEqual(this.text, listItem.text) && Intrinsics.areEqual(this.onClick, listItem.onClick) && this.divider == listItem.divider && this.disabled == listItem.disabled && this.activityIndicator == listItem.activityIndicator && Intrinsics.areEqual(this.badgeNumber, listItem.badgeNumber);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.icon) * 31;
        int textHash = (hashCode + this.text.hashCode()) * 31;
        // onClick.hashCode() is called directly, so hashing needs a non-null onClick; the
        // constructor only checks text for null.
        int hashCode2 = (this.onClick.hashCode() + textHash) * 31;
        int hashCode3 = (hashCode2 + Boolean.hashCode(this.divider)) * 31;
        int hashCode4 = (hashCode3 + Boolean.hashCode(this.disabled)) * 31;
        int hashCode5 = (hashCode4 + Boolean.hashCode(this.activityIndicator)) * 31;
        Integer num = this.badgeNumber;
        // A null badgeNumber adds 0 as the final term.
        return hashCode5 + (num == null ? 0 : num.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Item(icon=" + this.icon + ", text=" + this.text + ", onClick=" + this.onClick + ", divider=" + this.divider + ", disabled=" + this.disabled + ", activityIndicator=" + this.activityIndicator + ", badgeNumber=" + this.badgeNumber + ")";
    }
}
