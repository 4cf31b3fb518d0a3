package app.receipt;

/**
 * Resume state for CardListLoader.loadCards between suspensions.
 */
public final class ReceiptDeleteContinuation extends j7.c_2 {
    public Object savedValue;
    public Object result;
    public int label;
    public final CardListLoader owner;

    public ReceiptDeleteContinuation(CardListLoader cardListLoader, h7.f_2 continuation) {
        super(continuation);
        this.owner = cardListLoader;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadCards with this object so it continues from the stored label and result.
        return this.owner.loadCards(this);
    }
}
