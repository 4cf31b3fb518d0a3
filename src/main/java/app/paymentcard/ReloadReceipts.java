/*
 * Field-less ReceiptAction with a shared INSTANCE. All ReloadReceipts objects are equal to one
 * another and return the same fixed hash.
 */
package app.paymentcard;

public final class ReloadReceipts extends ReceiptAction {

    public static final ReloadReceipts INSTANCE = new ReloadReceipts();

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof ReloadReceipts;
    }

    @Override
    public final int hashCode() {
        return -1827897953;
    }

    @Override
    public final String toString() {
        return "ReloadReceipts";
    }
}
