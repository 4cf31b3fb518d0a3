/*
 * PaymentCardAction wrapping a chosen PaymentCard. Two instances are equal when their cards are
 * equal by PaymentCard.equals, and the hash is the card's own hash.
 */
package app.paymentcard;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class ChoosePaymentCard extends PaymentCardAction {
    public final PaymentCard card;

    public ChoosePaymentCard(PaymentCard card) {
        // A null card fails here, so equals, hashCode and toString can use card without guarding.
        Intrinsics.checkNotNullParameter(card, "card");
        this.card = card;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChoosePaymentCard)) {
            return false;
        }
        return Intrinsics.areEqual(this.card, ((ChoosePaymentCard)other).card);
    }

    @Override
    public final int hashCode() {
        return this.card.hashCode();
    }

    @Override
    public final String toString() {
        return "ChoosePaymentCard(card=" + this.card + ")";
    }
}
