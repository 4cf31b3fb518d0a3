/*
 * Holds one notification's identifier, text fields, date and read flag as an immutable value with
 * field-by-field equality and hashing; only id is required to be non-null.
 */
package account.actions;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationItem {
    public final Date date;
    public final String id;
    public final Boolean isRead;
    public final String subject;
    public final String url;
    /**
     * custom is always null, so it never makes two items differ, adds 0 to the hash and prints as
     * null.
     */
    public final String custom = null;

    public NotificationItem(String str, String str2, Date date, Boolean bool, String str3) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.subject = str2;
        // The Date is stored as passed, so later changes made to that Date object through another
        // reference also change this item and its hash.
        this.date = date;
        this.isRead = bool;
        this.url = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationItem)) {
            return false;
        }
        NotificationItem notificationItem = (NotificationItem) obj;
        // Dates match through Date.equals, which compares the millisecond time values; null fields
        // are equal only to null.
        return Intrinsics.areEqual(this.id, notificationItem.id) && Intrinsics.areEqual(this.subject, notificationItem.subject) && Intrinsics.areEqual(this.custom, notificationItem.custom) && Intrinsics.areEqual(this.date, notificationItem.date) && Intrinsics.areEqual(this.isRead, notificationItem.isRead) && Intrinsics.areEqual(this.url, notificationItem.url);
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null. Example: with every field except id null, the
        // running value is multiplied by 31 five times, giving id.hashCode() * 31^5, wrapping on
        // int overflow.
        int hashCode = this.id.hashCode() * 31;
        String str = this.subject;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.custom;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Date date = this.date;
        int hashCode4 = (hashCode3 + (date == null ? 0 : date.hashCode())) * 31;
        Boolean bool = this.isRead;
        int hashCode5 = (hashCode4 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str3 = this.url;
        return hashCode5 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.subject;
        String str3 = this.custom;
        Date date = this.date;
        Boolean bool = this.isRead;
        String str4 = this.url;
        StringBuilder sb = new StringBuilder("NotificationItem(id=");
        sb.append(str);
        sb.append(", subject=");
        sb.append(str2);
        sb.append(", custom=");
        sb.append(str3);
        sb.append(", date=");
        sb.append(date);
        sb.append(", isRead=");
        sb.append(bool);
        sb.append(", url=");
        sb.append(str4);
        sb.append(")");
        return sb.toString();
    }
}
