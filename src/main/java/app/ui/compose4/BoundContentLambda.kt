/*
 * Captures fourteen values and, when invoked, casts its first argument to M.n_2, ignores the
 * second, passes the eleven content values, that composer and the three ints to
 * reflect.adapter.H_2.k, and returns Unit.
 */
package app.ui.compose4

import kotlin.jvm.internal.Lambda
import app.compose.e0_2
import app.ui4.i0_2

class BoundContentLambda(
    @JvmField val first: Y.o_2,
    @JvmField val second: GridScrollState,
    @JvmField val third: GridSlots,
    @JvmField val fourth: i0_2,
    @JvmField val fifth: Boolean,
    @JvmField val sixth: Boolean,
    @JvmField val seventh: e0_2,
    @JvmField val eighth: Boolean,
    @JvmField val ninth: w.j_2,
    @JvmField val tenth: w.h_2,
    @JvmField val eleventh: Function1<Any?, Any?>,
    @JvmField val flags: Int,
    @JvmField val count: Int,
    @JvmField val extra: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as M.n_2
        // flags always has its lowest bit set before M.t_2.C0, e.g. 6 becomes 7 and 7 stays 7,
        // while count reaches C0 as is and extra is forwarded raw.
        val newFlags = M.t_2.C0(flags or 0x00000001)
        val newCount = M.t_2.C0(count)
        reflect.adapter.H_2.k(
            first,
            second,
            third,
            fourth,
            fifth,
            sixth,
            seventh,
            eighth,
            ninth,
            tenth,
            eleventh,
            composer,
            newFlags,
            newCount,
            extra
        )
        return Unit
    }
}
