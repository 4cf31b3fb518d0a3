/*
 * Keeps the owning RegistrationStore, a name string, the resumed value and label between calls to
 * saveRegistration; t records the value, sets label's sign bit and re-enters saveRegistration with
 * a null first argument.
 */
package app.refuel2;

/** Suspended state of {@link RegistrationStore#saveRegistration}. */
public final class CountContinuation extends j7.c_2 {
    public RegistrationStore step;
    public String name;
    public Object result;
    public int label;
    public final RegistrationStore this$0;

    public CountContinuation(RegistrationStore registrationStore, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = registrationStore;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRegistration(null, this);
    }
}
