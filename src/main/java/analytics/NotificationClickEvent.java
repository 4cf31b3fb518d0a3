/*
 * Reports a tap on a notification button as a Firebase "button_click" event. The button id is
 * always sent, and the message id is sent as item_id only when one is present. Both ids are kept
 * as fields for value-based equals, hashCode and toString.
 */
package analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class NotificationClickEvent extends AnalyticsEvent {
    public final String buttonId;
    public final String messageId;

    public NotificationClickEvent(String buttonId, String messageId) {
        super("button_click", EventDestination.FIREBASE, parameters(buttonId, messageId));
        this.buttonId = buttonId;
        this.messageId = messageId;
    }

    // The parameters are built before the superclass constructor runs, which takes them as an argument.
    private static Bundle parameters(String buttonId, String messageId) {
        // button_id is put in even when buttonId is null, so the key is always present.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("button_id", buttonId));
        // A missing message id leaves item_id out of the bundle entirely rather than storing a
        // null under it.
        if (messageId != null) {
            bundle.putString("item_id", messageId);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationClickEvent)) {
            return false;
        } else {
            NotificationClickEvent that = (NotificationClickEvent)other;
            if (!Intrinsics.areEqual(this.buttonId, that.buttonId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.messageId, that.messageId);
            }
        }
    }

    @Override
    public final int hashCode() {
        // buttonId is hashed without a null check, while a null messageId contributes 0. For
        // example, with buttonId "a" (hash 97) and no message the result is 97 * 31 = 3007.
        int result = this.buttonId.hashCode();
        String message = this.messageId;
        int messageHash;
        if (message == null) {
            messageHash = 0;
        } else {
            messageHash = message.hashCode();
        }

        return result * 31 + messageHash;
    }

    @Override
    public final String toString() {
        return "Notification(buttonId=" + this.buttonId + ", messageId=" + this.messageId + ')';
    }
}
