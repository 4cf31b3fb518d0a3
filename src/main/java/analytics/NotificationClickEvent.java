package analytics;

import android.os.Bundle;

import app.common.Preconditions;
import app.util.Content;

/**
 * A notification button press, reported as "button_click". The messageId is optional.
 */
public final class NotificationClickEvent extends AnalyticsEvent {
    public final String buttonId;
    public final String messageId;

    public NotificationClickEvent(String buttonId, String messageId) {
        Bundle bundle = Content.bundleOf("button_id", buttonId);
        // "item_id" is added only when messageId is non-null, so a missing id leaves the key out
        // instead of storing null.
        if (messageId != null) {
            bundle.putString("item_id", messageId);
        }

        super(
                "button_click",
                EventDestination.FIREBASE,
                bundle
        );
        this.buttonId = buttonId;
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationClickEvent)) {
            return false;
        } else {
            NotificationClickEvent that = (NotificationClickEvent)other;
            if (!Preconditions.areEqual(this.buttonId, that.buttonId)) {
                return false;
            } else {
                return Preconditions.areEqual(this.messageId, that.messageId);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.buttonId.hashCode();
        String message = this.messageId;
        int messageHash;
        // A null messageId contributes 0 to the hash.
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
