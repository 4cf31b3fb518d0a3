/*
 * Fills a semantics receiver for a text field: invoke writes the text from layoutState and the
 * selection range, then registers one action per key through config.h. Each action is built from
 * the same stateHolder, selection or manager. Which optional actions appear depends on readOnly,
 * singleLine and the selection check, and the constructor values are only read.
 */
package app.nav

import kotlin.jvm.internal.Lambda

class SemanticsConfigurer(
    @JvmField val layoutState: G0.J_2,
    @JvmField val selection: G0.A_2,
    @JvmField val readOnly: Boolean,
    @JvmField val textStyle: G0.p_2,
    @JvmField val singleLine: Boolean,
    @JvmField val stateHolder: FieldState,
    @JvmField val offsetMapper: G0.t_2,
    @JvmField val manager: G.z0_2,
    @JvmField val focusRequester: c0.o_2
) : Lambda<Any?>(1), q7.k_2 {

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as y0.v_2
        val text = layoutState.a
        val textKey = y0.r_2.x
        textKey.a(receiver, text)
        val value = selection
        val range = value.b
        val selectionKey = y0.r_2.y
        selectionKey.a(receiver, A0.E_2(range))
        val isEnabled = readOnly
        // isEnabled holds readOnly and isReadOnly holds singleLine, so the later tests read those
        // fields. With readOnly false, y0.r_2.i is set here, and neither key o nor key p is
        // registered.
        if (!isEnabled) {
            (receiver as y0.j_2).h(y0.r_2.i, Unit)
        }
        val holder = stateHolder
        y0.t_2.c(receiver, FieldStateLambda(holder, 2))
        val isReadOnly = singleLine
        val setTextAction = C.d_2(isReadOnly, isEnabled, holder, receiver)
        val config = receiver as y0.j_2
        config.h(y0.i_2.h, y0.a_2(null, setTextAction))
        val editAction = TextEditAction(isReadOnly, isEnabled, holder, receiver, selection)
        config.h(y0.i_2.l, y0.a_2(null, editAction))
        val selectionAction = StatusUpdateLambda(offsetMapper, isEnabled, selection, manager, holder)
        config.h(y0.i_2.g, y0.a_2(null, selectionAction))
        val options = textStyle
        val imeAction = options.e
        val imeHandler = app.ui2.V_2(5, holder, options)
        config.h(y0.r_2.z, G0.o_2(imeAction))
        config.h(y0.i_2.m, y0.a_2(null, imeHandler))
        // ActionLambda mode 0 receives singleLine as flag. Clicking an unfocused field requests
        // focus, while a focused one sends ShowKeyboard only when singleLine is false and a
        // session exists.
        val clickAction = ActionLambda(holder, focusRequester, isReadOnly, 0)
        config.h(y0.i_2.b, y0.a_2(null, clickAction))
        val longClickAction = SelectionManagerAction(manager, 1)
        config.h(y0.i_2.c, y0.a_2(null, longClickAction))
        // Copy, and cut when editable, are only offered for a non-collapsed selection
        if (!A0.E_2.b(selection.b)) {
            config.h(y0.i_2.n, y0.a_2(null, SelectionManagerAction(manager, 2)))
            if (isEnabled && !isReadOnly) {
                config.h(y0.i_2.o, y0.a_2(null, SelectionManagerAction(manager, 3)))
            }
        }
        // Traced: readOnly true with singleLine false registers key p. Any other combination skips
        // it.
        if (isEnabled && !isReadOnly) {
            config.h(y0.i_2.p, y0.a_2(null, SelectionManagerAction(manager, 0)))
        }
        return Unit
    }
}
