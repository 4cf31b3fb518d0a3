package app.payment;

public final class PaymentCardNameCompanion {
    /**
     * Returns the shared serializer instance used by PaymentCardNameList.
     */
    public final R8.b_2 serializer() {
        return PaymentCardNameSerializer.INSTANCE;
    }
}
