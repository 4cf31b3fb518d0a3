package app.types

import G7.c0_2
import J7.g_2
import v8.s0_2

/**
 * True when the type's declaration is a [g_2] or a [c0_2].
 */
class AnyCallablePredicate : (s0_2) -> Boolean {
    override fun invoke(it: s0_2): Boolean {
        val decl = it.A0().c()
        // Unlike ClassCallablePredicate, the containing declaration is never checked here.
        return decl is g_2 || decl is c0_2
    }
}
