/*
 * Adapts a Kotlin one-argument function to java.util.function.Function by invoking it and casting
 * the result to Integer.
 */
package food.menu;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ToIntegerFunction implements Function {
    public final int kind;
    public final Function1 mapper;

    public ToIntegerFunction(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches behave the same, so kind does not affect the result; a non-Integer result
        // throws ClassCastException, while a null result passes through the cast.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Integer) this.mapper.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Integer) this.mapper.invoke(obj);
        }
    }
}
