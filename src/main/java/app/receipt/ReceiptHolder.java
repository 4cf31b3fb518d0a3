/*
 * Keeps the PaymentRepository passed to its constructor, unchecked for null, in a public final
 * field.
 */
package app.receipt;

import app.payment.card.PaymentRepository;

public final class ReceiptHolder {
    public final PaymentRepository repository;

    public ReceiptHolder(PaymentRepository paymentRepository) {
        this.repository = paymentRepository;
    }
}
