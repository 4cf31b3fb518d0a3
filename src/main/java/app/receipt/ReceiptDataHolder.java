/*
 * Keeps the CardRepository passed to its constructor, unchecked for null, in a public final field.
 */
package app.receipt;

import app.payment.card.CardRepository;

public final class ReceiptDataHolder {
    public final CardRepository repository;

    public ReceiptDataHolder(CardRepository cardRepository) {
        this.repository = cardRepository;
    }
}
