/*
 * Carries the state of a suspended CardAdder.addCard call. Resuming records the result and sets
 * the label's sign bit. It then calls addCard again with null for the launcher argument and this
 * continuation, returning that call's result unchanged.
 */
package app.receipt;

public final class ReceiptListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CardAdder savedAdder;
    public androidx.activity.result.ActivityResultLauncher savedArgument;
    public Object result;
    public int label;
    public final CardAdder owner;

    public ReceiptListContinuation(kotlin.coroutines.Continuation continuation, CardAdder cardAdder) {
        super(continuation);
        this.owner = cardAdder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.addCard(null, this);
    }
}
