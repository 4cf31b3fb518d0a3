package app.receipt;

/**
 * Resume state for CardSelector.selectCard. The label and result fields carry progress between
 * calls.
 */
public final class ReceiptLoadContinuation extends j7.c_2 {
    public Object savedValue;
    public Object result;
    public int label;
    public final CardSelector owner;

    public ReceiptLoadContinuation(CardSelector cardSelector, h7.f_2 continuation) {
        super(continuation);
        this.owner = cardSelector;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters selectCard with this object so it continues from the stored label.
        return this.owner.selectCard(this);
    }
}
