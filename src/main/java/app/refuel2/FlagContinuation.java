/*
 * Carries a step reference, a boolean flag, the resumed value and the label for
 * TermsVersionSyncer.syncTermsVersion; t saves the value, sets label's top bit and calls
 * syncTermsVersion again with this object.
 */
package app.refuel2;

/** Suspended state of {@link TermsVersionSyncer#syncTermsVersion}. */
public final class FlagContinuation extends j7.c_2 {
    public TermsVersionSyncer step;
    public boolean enabled;
    public Object result;
    public int label;
    public final TermsVersionSyncer this$0;

    public FlagContinuation(TermsVersionSyncer termsVersionSyncer, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = termsVersionSyncer;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncTermsVersion(this);
    }
}
