/*
 * PaymentCardAction naming the card to remove by its id string. Equality applies
 * Intrinsics.areEqual to the ids, and the hash is the id's String hash.
 */
package app.paymentcard;

import kotlin.jvm.internal.Intrinsics;

public final class RemovePaymentCard extends PaymentCardAction {
    public final String cardId;

    public RemovePaymentCard(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemovePaymentCard)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals, so two separately built strings with the same
        // characters match.
        return Intrinsics.areEqual(this.cardId, ((RemovePaymentCard)other).cardId);
    }

    @Override
    public final int hashCode() {
        return this.cardId.hashCode();
    }

    @Override
    public final String toString() {
        return "RemovePaymentCard(cardId=" + this.cardId + ")";
    }
}
