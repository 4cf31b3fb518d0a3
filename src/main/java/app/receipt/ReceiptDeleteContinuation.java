/*
 * Lets CardListLoader.loadCards pick up where it suspended. On resumption it stores the incoming
 * result, sets the label's sign bit and calls loadCards again with itself, passing back whatever
 * value that call returns.
 */
package app.receipt;

public final class ReceiptDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final CardListLoader owner;

    public ReceiptDeleteContinuation(CardListLoader cardListLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cardListLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCards(this);
    }
}
