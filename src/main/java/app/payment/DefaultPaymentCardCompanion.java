package app.payment;

public final class DefaultPaymentCardCompanion {
    /**
     * Returns the shared serializer instance used by the DataStore serializer.
     */
    public final R8.b_2 serializer() {
        return DefaultPaymentCardSerializer.INSTANCE;
    }
}
