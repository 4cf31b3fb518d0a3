/*
 * Hands out the single shared PaymentCardNameSerializer used when a card name is encoded or
 * decoded.
 */
package app.payment;

import kotlinx.serialization.KSerializer;

public final class PaymentCardNameCompanion {
    public final KSerializer serializer() {
        return PaymentCardNameSerializer.INSTANCE;
    }
}
