package app.receipt;

/**
 * Resume state for MerchantIdFetcher.fetchMerchantId between suspensions.
 */
public final class ReceiptSaveContinuation extends j7.c_2 {
    public Object result;
    public int label;
    public final MerchantIdFetcher owner;

    public ReceiptSaveContinuation(MerchantIdFetcher merchantIdFetcher, h7.f_2 continuation) {
        super(continuation);
        this.owner = merchantIdFetcher;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // sign bit marks a resumption
        this.label |= Integer.MIN_VALUE;
        // Arguments are null on re-entry, and the call continues from this object's label and
        // result.
        return this.owner.fetchMerchantId(null, null, this);
    }
}
