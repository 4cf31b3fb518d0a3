/*
 * Overrides J to ignore its argument and return a new B4.o_2 on every call.
 */
package app.refuel2;

public final class InputEventHandler
extends U3.v_2 {
    @Override
    public final B4.o_2 J(B4.g_2 g_22) {
        return new B4.o_2();
    }
}
