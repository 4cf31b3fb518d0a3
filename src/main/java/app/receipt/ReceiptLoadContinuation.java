/*
 * Resumes CardSelector.selectCard after a suspension by saving the delivered result, setting the
 * label's sign bit and calling selectCard with itself. It returns whatever value that call
 * produces.
 */
package app.receipt;

public final class ReceiptLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final CardSelector owner;

    public ReceiptLoadContinuation(CardSelector cardSelector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cardSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectCard(this);
    }
}
