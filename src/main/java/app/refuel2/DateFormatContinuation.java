/*
 * Stores the owning checker, a text string, a SimpleDateFormat, the resumed value and label for
 * TermsOfServiceChecker.checkTermsAccepted; t records the value, sets label's sign bit and
 * re-enters checkTermsAccepted with a null first argument and this object.
 */
package app.refuel2;

import java.text.SimpleDateFormat;

/** Suspended state of {@link TermsOfServiceChecker#checkTermsAccepted}. */
public final class DateFormatContinuation extends j7.c_2 {
    public TermsOfServiceChecker step;
    public String text;
    public SimpleDateFormat formatter;
    public Object result;
    public int label;
    public final TermsOfServiceChecker this$0;

    public DateFormatContinuation(TermsOfServiceChecker termsOfServiceChecker, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = termsOfServiceChecker;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkTermsAccepted(null, this);
    }
}
