/*
 * CarWashEvent carrying a PaymentCard. Equality and hashing rest wholly on PaymentCard's own
 * equals and hashCode, and toString embeds the card's toString.
 */
package carwash;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class UpdatePaymentCard extends CarWashEvent {
    public final PaymentCard paymentCard;

    public UpdatePaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdatePaymentCard)) {
            return false;
        } else {
            UpdatePaymentCard updatePaymentCard = (UpdatePaymentCard) other;
            if (!Intrinsics.areEqual(paymentCard, updatePaymentCard.paymentCard)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        PaymentCard paymentCard = this.paymentCard;
        // A null card hashes to 0, and such an event equals another holding a null card, because
        // areEqual treats two nulls as equal.
        return paymentCard == null ? 0 : paymentCard.hashCode();
    }

    @Override
    public String toString() {
        return "UpdatePaymentCard(paymentCard=" + this.paymentCard + ")";
    }
}
