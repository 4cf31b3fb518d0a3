/*
 * Field-less ReceiptAction with a shared INSTANCE. Any two InitializeReceipts objects compare
 * equal and return the same fixed hash, which keeps equals and hashCode consistent.
 */
package app.paymentcard;

public final class InitializeReceipts extends ReceiptAction {

    public static final InitializeReceipts INSTANCE = new InitializeReceipts();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof InitializeReceipts;
    }

    @Override
    public final int hashCode() {
        return -1181215978;
    }

    @Override
    public final String toString() {
        return "InitializeReceipts";
    }
}
