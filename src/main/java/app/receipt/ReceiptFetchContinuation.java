/*
 * Serves as the saved state for CardGroupUpdater.updateCardGroup. invokeSuspend records the
 * resumed result and sets the label's sign bit. It then re-enters updateCardGroup with null for
 * both string arguments and this continuation, returning whatever that call returns.
 */
package app.receipt;

public final class ReceiptFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CardGroupUpdater savedUpdater;
    public String savedFirst;
    public String savedSecond;
    public Object result;
    public int label;
    public final CardGroupUpdater owner;

    public ReceiptFetchContinuation(CardGroupUpdater cardGroupUpdater, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cardGroupUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateCardGroup(null, null, this);
    }
}
