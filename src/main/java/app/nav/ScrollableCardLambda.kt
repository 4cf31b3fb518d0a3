/*
 * Carries two unrelated three-argument composable bodies in one Lambda: the constructor used fixes
 * mode, and k branches on it, casting params and extra back to that constructor's types. Mode 0
 * builds and returns a scroll modifier for a ScrollerPositionState, caching a delta callback, a
 * scrollable state and a ScrollableStateWrapper in the composer between calls. Mode 1 emits a
 * column of card content (an image, a spacer and an action bound to the click callback) and
 * returns Unit. Each cached value comes from composerImpl.L() and is replaced through i0 only when
 * that result equals empty or an input has changed.
 */
package app.nav

import androidx.compose.foundation.layout.FillElement
import app.ui.theme.LocalDimensions
import app.ui.theme.Dimensions
import com.google.android.gms.internal.measurement.F1_2
import K.A1_2
import kotlin.jvm.internal.Lambda

class ScrollableCardLambda : Lambda<Any?>, q7.o_2 {
    /**
     * params is the ScrollerPositionState in mode 0 and Dimensions in mode 1. extra is the v.m_2
     * given to the gesture call in mode 0 and the q7.a_2 click callback in mode 1.
     */
    @JvmField val mode: Int
    @JvmField val enabled: Boolean
    @JvmField val extra: Any?
    @JvmField val params: Any?

    // Scroll modifier: scroller position, enabled flag and interaction source
    constructor(state: ScrollerPositionState, isValid: Boolean, values: v.m_2) : super(3) {
        mode = 0
        this.params = state
        this.enabled = isValid
        this.extra = values
    }

    // Card content: dimensions, click callback and enabled flag
    constructor(prefs: Dimensions, comparator: q7.a_2, pending: Boolean) : super(3) {
        mode = 1
        this.params = prefs
        this.extra = comparator
        this.enabled = pending
    }

    override fun k(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = M.m_2.d
        val base = Y.l_2.b
        return when (mode) {
            0 -> {
                val modifier = p1 as Y.o_2
                val composer = p2 as M.n_2
                (p3 as Number).toInt()
                val composerImpl = composer as M.r_2
                composerImpl.W(805428266)
                // rtl is 1 only when composerImpl.n(u0.u0_2.k) equals N0.l_2.Rtl, otherwise 0.
                val rtl = if (composerImpl.n(u0.u0_2.k) == N0.l_2.Rtl) 1 else 0
                val position = params as ScrollerPositionState
                // Traced: vertical gives true whatever rtl is, and horizontal with rtl 0 gives
                // true. Horizontal with rtl 1 is the only case that gives false.
                val reverseDirection = (position.orientationState.value as t.n0_2) == t.n0_2.Vertical || rtl == 0
                composerImpl.W(753734506)
                val positionChanged = composerImpl.h(position)
                var onDelta = composerImpl.L()
                // A new delta callback is made when composerImpl.h(position) is true or the cached
                // value equals empty; otherwise the cached one is kept.
                if (positionChanged || onDelta == empty) {
                    onDelta = androidx.collection.w_2(20, position)
                    composerImpl.i0(onDelta)
                }
                val deltaCallback = onDelta as q7.k_2
                composerImpl.u(false)
                composerImpl.W(-180460798)
                val callbackState = M.t_2.s0(deltaCallback, composerImpl)
                composerImpl.W(-492369756)
                var remembered = composerImpl.L()
                // Unlike the other cached values, this one is built only when the slot equals
                // empty, with no input check. It is given callbackState rather than deltaCallback,
                // so it keeps the first callbackState object it was built with.
                if (remembered == empty) {
                    val consumer = q.w_2(callbackState, 2)
                    val created = app.compose.C_2(consumer)
                    composerImpl.i0(created)
                    remembered = created
                }
                composerImpl.u(false)
                val scrollableState = remembered as app.compose.L0_2
                composerImpl.u(false)
                composerImpl.W(511388516)
                // or on Booleans does not short-circuit, so both composerImpl.h calls run on every
                // pass, even when the first returns true.
                val changed = composerImpl.h(scrollableState) or composerImpl.h(position)
                var wrapper = composerImpl.L()
                if (changed || wrapper == empty) {
                    wrapper = ScrollableStateWrapper(scrollableState, position)
                    composerImpl.i0(wrapper)
                }
                composerImpl.u(false)
                val result = androidx.compose.foundation.gestures.a_2.c(
                    base, wrapper as ScrollableStateWrapper, position.orientationState.value as t.n0_2,
                    null, enabled && position.maximumState.j() != 0.0F, reverseDirection, null, extra as v.m_2
                )
                composerImpl.u(false)
                result
            }
            else -> {
                val column = p1 as app.ui4.A_2
                val composer = p2 as M.n_2
                val idx = (p3 as Number).toInt()
                // Traced: idx 16 gives 16 and 0x51 = 16, so the body is skipped if
                // composerImpl.C() is true. idx 17 gives 17, so the content is always emitted.
                if ((idx and 0x51) == 16 && (composer as M.r_2).C()) {
                    (composer as M.r_2).Q()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val pager = this.params as Dimensions
                    val cardModifier = androidx.compose.foundation.layout.a_2.s(fill, pager.paddingRegular)
                    val centerHorizontally = Y.a_2.q
                    val spaced = w.n_2.e
                    val array = extra as q7.a_2
                    val composerImpl = composer as M.r_2
                    composerImpl.W(-483455358)
                    val measurePolicy = w.z_2.a(spaced, centerHorizontally, composerImpl)
                    composerImpl.W(-1323940314)
                    val hash = composerImpl.P
                    val locals = composerImpl.q()
                    val constructor = t0.k_2.b
                    val content = androidx.compose.ui.layout.a_2.i(cardModifier)
                    // The layout node is created only when composerImpl.a is an M.e_2. Any other
                    // value ends in M.t_2.b0() and a NullPointerException.
                    if (composerImpl.a !is M.e_2) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.p(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    A1_2.f0(composerImpl, measurePolicy, t0.k_2.f)
                    A1_2.f0(composerImpl, locals, t0.k_2.e)
                    val setHash = t0.k_2.g
                    // The hash is written again when O is true or the cached value differs from
                    // hash.
                    if (composerImpl.O || composerImpl.L() != hash) {
                        F1_2.v(hash, composerImpl, hash, setHash)
                    }
                    A3.a_2.x(0, content, M.Q0_2(composerImpl), composerImpl, 2058660585)
                    val size = 64f
                    val imageModifier = a4.a_2.i0(androidx.compose.foundation.layout.d_2.k(base, size), D.f_2.a(size))
                    val bottom = pager.paddingBottom
                    w.t_2.a(
                        androidx.compose.foundation.layout.a_2.w(imageModifier, 0.0F, pager.paddingRegular, 0.0F, bottom, 5),
                        composerImpl, 0
                    )
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.k(
                            base,
                            (composerImpl.n(LocalDimensions) as Dimensions).spacing
                        ),
                        composerImpl
                    )
                    composerImpl.W(161510668)
                    val callbackChanged = composerImpl.h(array)
                    val stored = composerImpl.L()
                    // The click action is rebuilt by q9.j_2.c when array has changed or the cached
                    // value equals empty; otherwise the stored action is reused.
                    val action = (if (callbackChanged || stored == empty) q9.j_2.c(array, 17, composerImpl) else stored) as q7.a_2
                    composerImpl.u(false)
                    a4.a_2.l(0, 0, composerImpl, action, this.enabled)
                    F1_2.x(composerImpl, false, true, false, false)
                }
                Unit
            }
        }
    }
}
