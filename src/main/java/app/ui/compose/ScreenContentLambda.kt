/*
 * Packages the arguments of one of twelve target calls into a two-argument function object, so the
 * call is made later by invoking the object. Each of the seven constructors stores up to five
 * values together with a changed mask and a defaults mask. Four constructors fix kind at 1, 2, 3
 * or 4, and three take it as a parameter. invoke casts its first argument to the composer and
 * hands it to render, which picks the target by kind and casts each stored field to the type that
 * target expects.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda
import r.v0_2
import app.encoders.o0_2

// Several composable call sites share this class; kind selects which one runs.
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the target in render: 0 through 10 each have their own call, and every other value
     * falls to h3.h_2.s.
     */
    @JvmField val kind: Int
    /**
     * first, second, third, modifier and callback have no fixed meaning. Each kind reads them at
     * different positions and types: kind 7 reads modifier as a Function0, while kind 8 reads it
     * as a Y.o_2.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val modifier: Any?
    @JvmField val third: Any?
    @JvmField val callback: Function<*>?
    @JvmField val changed: Int
    /**
     * Passed unchanged as the last argument of every target call.
     */
    @JvmField val defaultFlags: Int

    constructor(
        first: U1.F_2?,
        second: String?,
        modifier: Y.o_2?,
        third: String?,
        callback: Function1<*, *>?,
        changed: Int,
        defaultFlags: Int
    ) : super(2) {
        kind = 2
        this.first = first
        this.second = second
        this.modifier = modifier
        this.third = third
        this.callback = callback
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        modifier: Y.o_2?,
        first: ia.d_2?,
        second: Function0<*>?,
        third: Function0<*>?,
        callback: Function1<*, *>?,
        changed: Int,
        defaultFlags: Int
    ) : super(2) {
        kind = 4
        this.modifier = modifier
        this.first = first
        this.second = second
        this.third = third
        this.callback = callback
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    /**
     * kind comes from the caller. Because render casts by kind, a kind must be paired with a
     * constructor whose values match that branch's casts, or render throws ClassCastException.
     * Null values pass every cast, since all the casts are to nullable types.
     */
    constructor(
        modifier: Y.o_2?,
        first: Any?,
        second: Function0<*>?,
        callback: Function<*>?,
        third: Any?,
        changed: Int,
        defaultFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.modifier = modifier
        this.first = first
        this.second = second
        this.callback = callback
        this.third = third
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        modifier: Y.o_2?,
        first: Any?,
        callback: Function1<*, *>?,
        second: Function0<*>?,
        third: Function0<*>?,
        changed: Int,
        defaultFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.modifier = modifier
        this.first = first
        this.callback = callback
        this.second = second
        this.third = third
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    /**
     * The parameter types of this constructor fit kind 0, where second is read as an r.D_2, and
     * kind 7, where modifier is read as a Function0.
     */
    constructor(
        first: Any?,
        modifier: Any?,
        second: Any?,
        callback: Function<*>?,
        third: Function<*>?,
        changed: Int,
        defaultFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.modifier = modifier
        this.second = second
        this.callback = callback
        this.third = third
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        first: String?,
        modifier: String?,
        second: i0.f_2?,
        third: q7.o_2?,
        callback: Function0<*>?,
        changed: Int,
        defaultFlags: Int
    ) : super(2) {
        kind = 3
        this.first = first
        this.modifier = modifier
        this.second = second
        this.third = third
        this.callback = callback
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        callback: Function1<*, *>?,
        modifier: Y.o_2?,
        first: Function1<*, *>?,
        second: Function1<*, *>?,
        third: Function1<*, *>?,
        changed: Int,
        defaultFlags: Int
    ) : super(2) {
        kind = 1
        this.callback = callback
        this.modifier = modifier
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    /**
     * Makes one call per invocation, chosen by kind. It forwards composer and defaultFlags
     * unchanged and passes the stored changed field with bit 0 set. Every branch except kind 2
     * routes that mask through M.t_2.C0 first. Example: a stored changed of 6 is passed as C0(7),
     * or as a plain 7 for kind 2.
     */
    fun render(composer: M.n_2?, changed: Int) {
        when (kind) {
            0 -> kotlin.jvm.internal.k_2.g(
                first as v0_2?,
                modifier as Y.o_2?,
                second as r.D_2?,
                callback as Function1<*, *>?,
                third as q7.o_2?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            1 -> P0.k_2.b(
                callback as Function1<*, *>?,
                modifier as Y.o_2?,
                first as Function1<*, *>?,
                second as Function1<*, *>?,
                third as Function1<*, *>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            2 -> k5.b_2.d(
                first as U1.F_2?,
                second as String?,
                modifier as Y.o_2?,
                third as String?,
                callback as Function1<*, *>?,
                composer,
                this.changed or 1,
                defaultFlags
            )

            3 -> b3.i_2.j(
                first as String?,
                modifier as String?,
                second as i0.f_2?,
                third as q7.o_2?,
                callback as Function0<*>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            4 -> b3.i_2.q(
                modifier as Y.o_2?,
                first as ia.d_2?,
                second as Function0<*>?,
                third as Function0<*>?,
                callback as Function1<*, *>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            5 -> a4.a_2.w(
                modifier as Y.o_2?,
                first as wa.q_2?,
                callback as Function1<*, *>?,
                second as Function0<*>?,
                third as Function0<*>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            // Kinds 6 and 7 both hand four Function0 values to their targets but take them from
            // different fields. Kind 6 uses first, second, callback and third. Kind 7 reads first
            // as a Ja.n_2 and takes the four functions from modifier, second, callback and third.
            6 -> za.h_2.a(
                modifier as Y.o_2?,
                first as Function0<*>?,
                second as Function0<*>?,
                callback as Function0<*>?,
                third as Function0<*>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            7 -> Y2.j_2.m(
                first as Ja.n_2?,
                modifier as Function0<*>?,
                second as Function0<*>?,
                callback as Function0<*>?,
                third as Function0<*>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            8 -> h3.h_2.K(
                modifier as Y.o_2?,
                first as bb.i_2?,
                second as Function0<*>?,
                callback as Function1<*, *>?,
                third as J8.V_2?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            9 -> o0_2.s(
                modifier as Y.o_2?,
                first as bb.i_2?,
                callback as Function1<*, *>?,
                second as Function0<*>?,
                third as Function0<*>?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            10 -> a3.f_2.b(
                modifier as Y.o_2?,
                first as ib.a_2?,
                second as Function0<*>?,
                callback as Function0<*>?,
                third as J8.V_2?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )

            else -> h3.h_2.s(
                modifier as Y.o_2?,
                first as Function0<*>?,
                second as Function0<*>?,
                callback as Function0<*>?,
                third as ib.m_2?,
                composer,
                M.t_2.C0(this.changed or 1),
                defaultFlags
            )
        }
    }

    /**
     * p1 must be an M.n_2 or null, and p2 any Number; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as M.n_2?, (p2 as Number).toInt())
        return Unit
    }
}
