/*
 * Resumes MerchantIdFetcher.fetchMerchantId by saving the delivered result and setting the label's
 * sign bit. It then calls fetchMerchantId again with null for both arguments and this
 * continuation, returning that call's value.
 */
package app.receipt;

public final class ReceiptSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MerchantIdFetcher owner;

    public ReceiptSaveContinuation(MerchantIdFetcher merchantIdFetcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = merchantIdFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMerchantId(null, null, this);
    }
}
