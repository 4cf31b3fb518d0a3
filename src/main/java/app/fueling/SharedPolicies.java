/*
 * Holds two U.a_2 instances, each built once at class loading from a CardEntryPresenter constant,
 * false and a fixed integer.
 */
package app.fueling;

public abstract class SharedPolicies {
    public static final U.a_2 defaultPolicy;

    static {
        defaultPolicy = new U.a_2(
                CardEntryPresenter.DEFAULT,
                false,
                -1460651510);
    }

    public static final U.a_2 fallbackPolicy = new U.a_2(
            CardEntryPresenter.FALLBACK,
            false,
            -938180433);
}
