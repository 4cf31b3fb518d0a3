/*
 * Hands out the single shared DefaultPaymentCardSerializer used by the JSON read and write paths.
 */
package app.payment;

import kotlinx.serialization.KSerializer;

public final class DefaultPaymentCardCompanion {
    public final KSerializer serializer() {
        return DefaultPaymentCardSerializer.INSTANCE;
    }
}
