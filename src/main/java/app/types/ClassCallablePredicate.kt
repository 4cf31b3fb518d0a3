package app.types

import G7.c0_2
import J7.g_2
import v8.s0_2

/**
 * True when the type's declaration is a [c0_2] whose containing declaration is a [g_2].
 */
class ClassCallablePredicate : (s0_2) -> Boolean {
    override fun invoke(it: s0_2): Boolean {
        val decl = it.A0().c()
        // Both checks must hold; a c0_2 under any other container returns false.
        return decl is c0_2 && decl.m_3() is g_2
    }
}
