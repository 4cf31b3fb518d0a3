package app.nav

import android.content.Context
import com.google.android.gms.internal.measurement.F1_2
import K.A1_2
import K.g1_2
import K.r4_2
import kotlin.jvm.internal.Lambda

/**
 * One class carries two unrelated three-argument lambdas. The constructor fixes mode, k branches
 * on it, and each branch casts the shared fields back to the types that constructor stored.
 */
class StatusUpdateLambda : Lambda<Any?>, q7.o_2 {
    @JvmField val mode: Int
    @JvmField val source: Any?
    @JvmField val flag: Boolean
    @JvmField val state: Any?
    @JvmField val holder: Any?
    @JvmField val payload: Any?

    // Selection change: offset mapping, enabled flag, current value, manager and field state
    constructor(offsetMapping: G0.t_2, enabled: Boolean, value: G0.A_2, manager: G.z0_2, fieldState: FieldState) : super(3) {
        mode = 0
        this.source = offsetMapping
        this.flag = enabled
        this.state = value
        this.holder = manager
        this.payload = fieldState
    }

    // Status update screen content: flag, update callback, dialog state, context and argument
    constructor(enabled: Boolean, onUpdate: q7.k_2, dialogState: M.j0_2, context: Context, argument: String) : super(3) {
        mode = 1
        this.flag = enabled
        this.source = onUpdate
        this.state = dialogState
        this.holder = context
        this.payload = argument
    }

    override fun k(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.mode) {
            0 -> {
                // Mode 0 reads two offsets and a boolean. When the boolean is false, both offsets
                // are first passed through source.a; otherwise they are used as given.
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val isInTextSelection = p3 as Boolean
                if (!isInTextSelection) {
                    start = (source as G0.t_2).a(start)
                }
                if (!isInTextSelection) {
                    end = (source as G0.t_2).a(end)
                }
                val result: Boolean
                // With flag false nothing is touched and false is returned.
                if (this.flag) {
                    val layoutState = state as G0.A_2
                    val sel = layoutState.b
                    // The current selection is one Long with the start in the high 32 bits and the
                    // end in the low 32. For 0x0000000300000007, s0 is 3 and s1 is 7.
                    val s0 = (sel shr 32).toInt()
                    val s1 = (sel and 0xFFFFFFFFL).toInt()
                    // Only a changed range that fits inside the text is applied
                    if (start != s0 || end != s1) {
                        // A negative offset or an upper bound past the text length rejects the
                        // request. With a text length of 5, (2, 5) is applied and (2, 6) is not. A
                        // rejected request resets the handles and returns false.
                        if (Math.min(start, end) >= 0) {
                            val upper = Math.max(start, end)
                            val text = layoutState.a
                            if (upper <= text.d.length) {
                                // Only mapped offsets that form a non-empty range call g(true).
                                // Every other accepted range resets the handles instead.
                                if (!isInTextSelection && start != end) {
                                    (this.holder as G.z0_2).g(true)
                                } else {
                                    val holder = this.holder as G.z0_2
                                    holder.o(false)
                                    holder.m(HandleMode.None)
                                }
                                (payload as FieldState).onValueChange.invoke(G0.A_2(text, A1_2.h(start, end), null))
                                return true
                            }
                        }
                        val holder = this.holder as G.z0_2
                        result = false
                        holder.o(false)
                        holder.m(HandleMode.None)
                    } else {
                        // An unchanged range returns false and leaves the handles as they are.
                        result = false
                    }
                } else {
                    result = false
                }
                result
            }
            else -> {
                val paddingValues = p1 as w.i0_2
                val composer = p2 as M.n_2
                val changed = (p3 as Number).toInt()
                // When the low bits of changed are 0, they are filled from h(paddingValues): 4 if
                // it returns true, 2 if not. For changed = 16 with h false, dirty is 18, and 18
                // and 0x5b is 18.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as M.r_2).h(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // Only this exact bit pattern, together with C() returning true, calls Q() and
                // emits nothing.
                if ((dirty and 0x5b) == 18 && (composer as M.r_2).C()) {
                    (composer as M.r_2).Q()
                } else {
                    val base = Y.l_2.b
                    val columnModifier = androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.c, paddingValues),
                        a4.a_2.V(composer).g, canvas.I.a
                    )
                    val spaced = w.n_2.e
                    val centerHorizontally = Y.a_2.q
                    val onUpdate = this.source as q7.k_2
                    val dialogState = this.state as M.j0_2
                    val context = this.holder as Context
                    val argument = this.payload as String
                    val composerImpl = composer as M.r_2

                    // Outer column
                    composerImpl.W(-483455358)
                    val measurePolicy = w.z_2.a(spaced, centerHorizontally, composerImpl)
                    composerImpl.W(-1323940314)
                    val hash = composerImpl.P
                    val locals = composerImpl.q()
                    val constructor = t0.k_2.b
                    val content = androidx.compose.ui.layout.a_2.i(columnModifier)
                    // The applier is checked once, and the result is reused for all three columns.
                    // A mismatch throws after M.t_2.b0(), before that column emits anything.
                    val validApplier = composerImpl.a is M.e_2
                    if (!validApplier) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    // O selects p(constructor) or l0(). The hash is written only when O is set or
                    // L() differs from it, so an unchanged hash is never rewritten.
                    if (composerImpl.O) {
                        composerImpl.p(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = t0.k_2.f
                    A1_2.f0(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocals = t0.k_2.e
                    A1_2.f0(composerImpl, locals, setLocals)
                    val setHash = t0.k_2.g
                    if (composerImpl.O || composerImpl.L() != hash) {
                        F1_2.v(hash, composerImpl, hash, setHash)
                    }
                    F1_2.w(composerImpl, content, composerImpl, 0, 2058660585)

                    // Upper part: image, title and message
                    val topModifier = androidx.compose.foundation.layout.a_2.w(
                        app.ui4.A_2.a(base, 0.6F), 0.0F, 0.0F, 0.0F,
                        a4.a_2.W(composerImpl).p, 7
                    )
                    val top = w.n_2.d
                    composerImpl.W(-483455358)
                    val topPolicy = w.z_2.a(top, centerHorizontally, composerImpl)
                    composerImpl.W(-1323940314)
                    val topHash = composerImpl.P
                    val topLocals = composerImpl.q()
                    val topContent = androidx.compose.ui.layout.a_2.i(topModifier)
                    if (!validApplier) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.p(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    A1_2.f0(composerImpl, topPolicy, setMeasurePolicy)
                    A1_2.f0(composerImpl, topLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != topHash) {
                        F1_2.v(topHash, composerImpl, topHash, setHash)
                    }
                    F1_2.w(composerImpl, topContent, composerImpl, 0, 2058660585)
                    g1_2.a(M.t_2.n0(2131165587, composerImpl), "", null, a4.a_2.V(composerImpl).m, composerImpl, 56, 4)
                    val titleModifier = androidx.compose.foundation.layout.a_2.u(base, a4.a_2.W(composerImpl).p, 0.0F, 2)
                    r4_2.b(
                        A1_2.j0(2131820634, composerImpl), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, a4.a_2.Z(composerImpl).f, composerImpl, 0, 0, 65532
                    )
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.k(base, a4.a_2.W(composerImpl).p), composerImpl
                    )
                    val bodyModifier = androidx.compose.foundation.layout.a_2.u(base, a4.a_2.W(composerImpl).p, 0.0F, 2)
                    val body = A1_2.j0(2131820633, composerImpl)
                    val bodyStyle = a4.a_2.Z(composerImpl).k
                    r4_2.b(
                        body, bodyModifier, 0L, 0L, null, null, null, 0L, null, L0.i_2(3), 0L, 0, false, 0, 0, null,
                        bodyStyle, composerImpl, 0, 0, 65020
                    )
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.e(base, a4.a_2.W(composerImpl).p), composerImpl
                    )
                    // These calls pair with the calls that opened the top column. The bottom
                    // column must start only after all four.
                    composerImpl.u(false)
                    composerImpl.u(true)
                    composerImpl.u(false)
                    composerImpl.u(false)

                    // Lower part: dialog and update button
                    val bottomModifier = app.ui4.A_2.a(base, 0.4F)
                    composerImpl.W(-483455358)
                    val bottomPolicy = w.z_2.a(top, Y.a_2.p, composerImpl)
                    composerImpl.W(-1323940314)
                    val bottomHash = composerImpl.P
                    val bottomLocals = composerImpl.q()
                    val bottomContent = androidx.compose.ui.layout.a_2.i(bottomModifier)
                    if (!validApplier) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.p(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    A1_2.f0(composerImpl, bottomPolicy, setMeasurePolicy)
                    A1_2.f0(composerImpl, bottomLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != bottomHash) {
                        F1_2.v(bottomHash, composerImpl, bottomHash, setHash)
                    }
                    F1_2.w(composerImpl, bottomContent, composerImpl, 0, 2058660585)
                    // The dialog and the button both read dialogState.value in the same pass, so
                    // they see the same value.
                    val showDialog = dialogState.value as Boolean
                    composerImpl.W(1039237919)
                    var dismiss = composerImpl.L()
                    val empty = M.m_2.d
                    // The dismiss action is built only while the slot still holds the M.m_2.d
                    // sentinel. Later passes reuse the stored one.
                    if (dismiss == empty) {
                        dismiss = MutableStateAction(dialogState, 15)
                        composerImpl.i0(dismiss)
                    }
                    val onDismiss = dismiss as q7.a_2
                    composerImpl.u(false)
                    G8.C_2.e(
                        showDialog, onDismiss, A1_2.j0(2131820635, composerImpl),
                        s5.i_2.M(C9.a_2(A1_2.j0(2131820634, composerImpl), Pa.b_2(context, argument, 6))), null, null,
                        composerImpl, 48, 48
                    )
                    val buttonText = A3.a_2.i(base, a4.a_2.W(composerImpl).q, composerImpl, 2131820580, composerImpl)
                    val buttonState = dialogState.value as Boolean
                    composerImpl.W(1039238822)
                    // The click action is rebuilt whenever onUpdate differs from the previous
                    // pass. Because of this, the button never keeps an earlier callback.
                    val callbackChanged = composerImpl.h(onUpdate)
                    var click = composerImpl.L()
                    if (callbackChanged || click == empty) {
                        click = V9.l_2(onUpdate, dialogState, 5)
                        composerImpl.i0(click)
                    }
                    val onClick = click as q7.a_2
                    composerImpl.u(false)
                    // this.flag is passed to the button unchanged.
                    b5.b_2.j(
                        null, null, true, buttonState, false, this.flag, null, 0.0F, buttonText, onClick,
                        "app_status_update_now", null, composerImpl, 384, 6, 2259
                    )
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.k(base, a4.a_2.W(composerImpl).p), composerImpl
                    )
                    composerImpl.u(false)
                    composerImpl.u(true)
                    F1_2.x(composerImpl, false, false, false, true)
                    composerImpl.u(false)
                    composerImpl.u(false)
                }
                Unit
            }
        }
    }
}
