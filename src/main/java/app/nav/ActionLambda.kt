/*
 * Packs several zero-argument actions into one Lambda: each constructor stores its inputs in the
 * shared fields target, argument and flag and fixes mode, and invoke branches on mode, casting
 * those fields back to the types that constructor's caller passed. Mode 0 focuses a FieldState or
 * shows its keyboard and returns true. Modes 1 to 3 run dispatch and return Unit. Any other mode,
 * such as 4 from the lookup constructor, returns a list or the fallback e7.w_2.d.
 */
package app.nav

import kotlin.jvm.internal.Lambda

class ActionLambda : Lambda<Any?>, q7.a_2 {
    @JvmField val mode: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?
    @JvmField val flag: Boolean

    constructor(target: Any?, argument: Any?, flag: Boolean, mode: Int) : super(0) {
        this.mode = mode
        this.target = target
        this.argument = argument
        this.flag = flag
    }

    // Lookup of related declarations; flag selects which of the two queries is used
    constructor(backStackLookup: r8.y_2, flag: Boolean, route: Z7.G_2) : super(0) {
        mode = 4
        this.target = backStackLookup
        this.flag = flag
        this.argument = route
    }

    /**
     * Same fields as the first constructor, in another order. mode is not checked here, so
     * invoking with a mode whose branch casts holder or key to another type fails with
     * ClassCastException.
     */
    constructor(flag: Boolean, holder: Any?, key: Any?, mode: Int) : super(0) {
        this.mode = mode
        this.flag = flag
        this.target = holder
        this.argument = key
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val controller = target as FieldState
                val focusRequester = argument as c0.o_2
                // Request focus first; show the keyboard only when already focused and editable
                if (!controller.hasFocus()) {
                    focusRequester.a()
                    return true
                }
                // When flag is true, an already focused field returns true without any keyboard
                // call.
                if (!flag) {
                    val keyboard = controller.keyboardController
                    if (keyboard != null) {
                        val impl = (keyboard as u0.w0_2).a
                        val session = impl.b.get()
                        if (session != null) {
                            (impl.a as G0.F_2).a(G0.C_2.ShowKeyboard)
                        }
                    }
                }
                return true
            }
            1 -> {
                dispatch()
                return Unit
            }
            2 -> {
                dispatch()
                return Unit
            }
            3 -> {
                dispatch()
                return Unit
            }
            else -> {
                // Every mode not matched above ends up here. A null container skips both queries
                // and yields e7.w_2.d.
                val lookup = target as r8.y_2
                val container = lookup.a(lookup.a.f as G7.m_2)
                val list: List<*>?
                if (container != null) {
                    val proto = argument as Z7.G_2
                    val components = lookup.a
                    list = if (flag) {
                        e7.u_2.o1((components.a as r8.n_2).e.e(container, proto))
                    } else {
                        e7.u_2.o1((components.a as r8.n_2).e.a(container, proto))
                    }
                } else {
                    list = null
                }
                return list ?: e7.w_2.d
            }
        }
    }

    /**
     * Modes 1 and 2 act only when flag is true. Mode 3 and any other mode always pass argument to
     * controller.d.
     */
    fun dispatch() {
        when (mode) {
            1 -> {
                if (flag) {
                    val drawer = target as H.Y_2
                    if (drawer.a.d.invoke(H.Z_2.Closed) as Boolean) {
                        b5.b_2.b0(argument as G8.z_2, null, null, H.T_2(drawer, null), 3)
                    }
                }
            }
            2 -> {
                if (flag) {
                    val entry = target as f2.d_2
                    val name = argument as String
                    entry.a.e(name)
                }
            }
            else -> {
                val controller = target as U1.o_2
                val entry = argument as U1.l_2
                controller.d(entry)
            }
        }
    }
}
