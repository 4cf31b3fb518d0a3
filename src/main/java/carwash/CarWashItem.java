/*
 * Immutable value holding a car wash offering: a caller-supplied name and products list, with
 * imageUrl always null and both description fields set to fixed strings by the constructor.
 * Equality, hashing and text form cover all five fields. Two items built with the same name and an
 * equal products list therefore compare equal and hash alike, which matters when they travel
 * inside events such as SelectPurchasableCarWashItem.
 */
package carwash;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CarWashItem {
    public final String name;
    public final String imageUrl;
    public final String description;
    public final String longDescription;
    /**
     * Raw List with no element type; equality relies on the list's own equals, which for ordinary
     * lists is order-sensitive.
     */
    public final List products;

    /**
     * Only name and products come from the caller, and nothing here rejects null for either.
     */
    public CarWashItem(String name, List products) {
        this.name = name;
        this.imageUrl = null;
        this.description = "Lorem ipsum dolor sit amet consectetur pretium";
        this.longDescription = "Lorem ipsum dolor sit amet consectetur. At eleifend nulla porta semper sit lectus luctus mauris. Tincidunt bibendum porttitor neque purus tempus. Nec at commodo ut rhoncus malesuada et hac odio.";
        this.products = products;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarWashItem)) {
            return false;
        } else {
            CarWashItem carWashItem = (CarWashItem) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so null fields never throw.
            if (!Intrinsics.areEqual(name, carWashItem.name)) return false;
            if (!Intrinsics.areEqual(imageUrl, carWashItem.imageUrl)) return false;
            if (!Intrinsics.areEqual(description, carWashItem.description)) return false;
            if (!Intrinsics.areEqual(longDescription, carWashItem.longDescription)) return false;
            if (!Intrinsics.areEqual(products, carWashItem.products)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        String string = name;
        // Each step multiplies the running total by 31, counting null as 0. With every field null
        // the result is 0; a name hash h with the rest null gives h*31^4. Overflow wraps silently.
        int hashCode = (string == null ? 0 : string.hashCode()) * 31;
        string = imageUrl;
        hashCode = (hashCode + (string == null ? 0 : string.hashCode())) * 31;
        string = description;
        hashCode = (hashCode + (string == null ? 0 : string.hashCode())) * 31;
        string = longDescription;
        hashCode = (hashCode + (string == null ? 0 : string.hashCode())) * 31;
        List list = products;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        String string = this.name;
        String string2 = this.imageUrl;
        String string3 = this.description;
        String string4 = this.longDescription;
        List list = this.products;
        StringBuilder sb = new StringBuilder("CarWashItem(name=");
        sb.append(string);
        sb.append(", imageUrl=");
        sb.append(string2);
        sb.append(", description=");
        sb.append(string3);
        sb.append(", longDescription=");
        sb.append(string4);
        sb.append(", products=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
