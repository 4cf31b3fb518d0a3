/*
 * Wraps a ReceiptRepository in a public final field. The constructor throws NullPointerException
 * when given null, naming the parameter repository.
 */
package app.receipt;

import app.payment.card.ReceiptRepository;

public final class ReceiptRepositoryHolder {
    public final ReceiptRepository repository;

    public ReceiptRepositoryHolder(ReceiptRepository receiptRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiptRepository, "repository");
        this.repository = receiptRepository;
    }
}
