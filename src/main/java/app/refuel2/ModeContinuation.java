/*
 * Holds the owning RegisteredUserLoader, the resumed value and label; t stores the value, ORs
 * Integer.MIN_VALUE into label and calls getRegisteredUser again with this object as its only
 * argument.
 */
package app.refuel2;

/** Suspended state of {@link RegisteredUserLoader#getRegisteredUser}. */
public final class ModeContinuation extends j7.c_2 {
    public RegisteredUserLoader step;
    public Object result;
    public int label;
    public final RegisteredUserLoader this$0;

    public ModeContinuation(RegisteredUserLoader registeredUserLoader, h7.f_2 continuation) {
        super(continuation);
        this.this$0 = registeredUserLoader;
    }

    @Override
    public final Object t(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRegisteredUser(this);
    }
}
