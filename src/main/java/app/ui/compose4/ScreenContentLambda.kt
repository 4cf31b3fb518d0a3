/*
 * Bundles eight composable bodies and one grid-measuring function behind a single two-argument
 * function type: kind picks the code, and first, second and third hold untyped values that each
 * branch casts to its own types. invoke handles kind 0 itself, turning a density and constraints
 * into column sizes and positions; every other kind reads a composer and an Int mask, runs content
 * and returns Unit. Pairing a kind with the wrong captured values throws ClassCastException when
 * that branch runs.
 */
package app.ui.compose4

import G.l0_2
import K.A1_2
import K.H3_2
import K.v2_2
import M.j0_2
import M.q1_2
import M.y0_2
import bars.TopBars
import callbacks.Callbacks
import com.google.android.gms.internal.measurement.F1_2
import common.Layouts
import common.TabScope
import header.ScreenHeader
import kotlin.jvm.internal.Lambda
import app.ui2.t0_2
import app.food.screens.ScreenLambda
import screen.ScreenModel
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus
import app.compose.S_2
import tabs.TabClick
import tabs.TabLabel
import app.ui.theme.AppColors
import app.ui.theme.Dimensions
import u0.k0_2
import app.ui4.G0_2
import app.ui4.i0_2

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments so padding lands in first, the color state in second and body in
     * third, which is the layout the kind 3 branch of content reads.
     */
    constructor(colorState: j0_2<*>, padding: i0_2, body: d7.a_2, kind: Int) : this(padding, colorState, body, kind)

    /**
     * Every branch opens with the same exit: when changed masked with 0xb, or with 3 in kind 3,
     * equals 2 and impl.C() is true, it calls impl.Q() and returns without calling anything else.
     */
    fun content(composer: M.n_2, changed: Int) {
        val zero = 0
        var modifier: Y.o_2 = Y.l_2.b
        when (kind) {
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                val outer = first as Y.o_2
                val manager = second as l0_2
                val dragHandler = G.F_2(manager, 3)
                // Built inside out from modifier, which goes through o0.J_2.a with dragHandler
                // only when manager.e() is true, then through the G.G_2 handlers numbered 4 and 5
                // with manager.h applied between them.
                val focused = androidx.compose.foundation.b_2.a(
                    null,
                    androidx.compose.ui.focus.a_2.u(
                        androidx.compose.ui.focus.a_2.j(
                            androidx.compose.ui.layout.a_2.j(
                                if (manager.e()) o0.J_2.a(modifier, Unit, G.j0_2(manager, dragHandler, null)) else modifier,
                                G.G_2(manager, 4)
                            ),
                            manager.h
                        ),
                        G.G_2(manager, 5)
                    ),
                    true
                )
                val keyHandler = G.G_2(manager, 6)
                val withKeys = androidx.compose.ui.input.key.a_2.d(
                    o0.J_2.a(focused, 8675309, G.P_2(keyHandler, null)),
                    G.G_2(manager, 7)
                )
                // modifier gains q.f_2(6, manager) through M.t_2.H only when manager.d() is
                // non-null, manager.g() is true and the selection's a and b differ; otherwise it
                // stays Y.l_2.b.
                if (manager.d() != null && manager.g()) {
                    val selection = manager.f()
                    if (selection != null && selection.a != selection.b) {
                        t0_2.a
                        modifier = M.t_2.H(modifier, q.f_2(6, manager))
                    }
                }
                // The chain order is outer, then withKeys, then modifier; third and manager are
                // wrapped in S_2 under key 1375295262 for the content slot.
                kotlin.jvm.internal.k_2.m(
                    outer.h(withKeys.h(modifier)),
                    M.t_2.F(composer, 1375295262, S_2(7, third as Function2<Any?, Any?, Any?>, manager)),
                    composer,
                    48,
                    0
                )
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                // second must be a q1_2 holding an e0.t_2, whose a field passes through e0.t_2.d
                // and H.E_2.a.b; first and the three-argument third go to H.y_2.
                A1_2.a(
                    H.E_2.a.b(e0.t_2.d(((second as q1_2<*>).getValue() as e0.t_2).a)),
                    M.t_2.F(composer, -1699085201, H.y_2(first as i0_2, third as Function3<Any?, Any?, Any?, Any?>, 1)),
                    composer,
                    48
                )
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                val container = androidx.compose.ui.layout.a_2.h(modifier, "Container")
                // second must hold a d0.g_2; its a field and the padding in first feed s.p_2(4,
                // ...), which is applied after the "Container" tag.
                val color = ((second as j0_2<*>).getValue() as d0.g_2).a
                val padding = first as i0_2
                v2_2.a
                val drawn = androidx.compose.ui.draw.a_2.f(container, s.p_2(4, color, padding))
                val body = third as Function2<Any?, Any?, Any?>
                val impl = composer as M.r_2
                impl.W(733328855)
                val measurePolicy = w.t_2.c(Y.a_2.d, true, impl)
                impl.W(-1323940314)
                val compositeKey = impl.P
                val locals = impl.q()
                val nodeFactory = t0.k_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(drawn)
                if (impl.a !is M.e_2) {
                    M.t_2.b0()
                }
                impl.Z()
                // impl.O picks impl.p(nodeFactory) over impl.l0(); the same flag, or a stored
                // impl.L() that differs from compositeKey, is the only case that calls F1_2.v.
                if (impl.O) {
                    impl.p(nodeFactory)
                } else {
                    impl.l0()
                }
                A1_2.f0(impl, measurePolicy, t0.k_2.f)
                A1_2.f0(impl, locals, t0.k_2.e)
                val setCompositeKey = t0.k_2.g
                if (impl.O || impl.L() != compositeKey) {
                    F1_2.v(compositeKey, impl, compositeKey, setCompositeKey)
                }
                F1_2.w(impl, skippable, impl, zero, 2058660585)
                body.invoke(impl, zero)
                // These four impl.u calls follow body and match the four openings above, impl.W
                // twice, impl.Z and F1_2.w; their count and order must stay in step with those.
                impl.u(false)
                impl.u(true)
                impl.u(false)
                impl.u(false)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                u0.u0_2.a(first as u0.y_2, second as k0_2, third as Function2<Any?, Any?, Any?>, composer, 72)
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                val list = first as List<*>
                val state = second as A.I
                val scope = third as TabScope
                // first must hold only strings, one H3_2.a call each; an item is selected when its
                // index equals state.e.b.j(), and TabClick and TabLabel get that same index. E.g.
                // with three labels and j() returning 1, only the second call gets true.
                list.forEachIndexed { index, item ->
                    val label = item as String
                    H3_2.a(
                        index == state.e.b.j(),
                        TabClick(scope, state, index, 0),
                        null,
                        false,
                        0L,
                        0L,
                        null,
                        M.t_2.F(composer, 525944474, TabLabel(label, state, index, scope)),
                        composer,
                        12582912,
                        124
                    )
                }
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                val title = (first as ScreenHeader).title ?: ""
                val gadget = M.t_2.F(composer, 369871655, q.f_2(20, third as j0_2<*>))
                val impl = composer as M.r_2
                impl.W(-1297954148)
                val onJump = second as Function0<Any?>
                val changed2 = impl.h(onJump)
                val rememberedJump = impl.L()
                // The stored impl.L() value is reused unless impl.h(onJump) is true or that value
                // is M.m_2.d, in which case Callbacks.rememberAction builds a new one; the group
                // from impl.W(-1297954148) closes before TopBar.
                val jump = (if (changed2 || rememberedJump == M.m_2.d) Callbacks.rememberAction(onJump, 15, impl) else rememberedJump) as Function0<Any?>
                impl.u(false)
                TopBars.TopBar(title, null, null, gadget, jump, impl, 3072, 6)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                Layouts.ScreenLayout(
                    null, null, null, false, null, null, null, false,
                    ScreenLambda(first as ScreenModel, second as List<*>, third as Function0<Any?>, 6),
                    composer, 0, 255
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as M.r_2
                    if (impl.C()) {
                        impl.Q()
                        return
                    }
                }
                // Reached for any kind outside 1 through 7, so kind 0 also lands here if content
                // is called directly; the two y0_2 values come from LocalAppColors.b and
                // LocalDimensions.b.
                A1_2.b(
                    arrayOf<y0_2<*>>(
                        LocalAppColors.b(first as AppColors),
                        LocalDimensions.b(second as Dimensions)
                    ),
                    M.t_2.F(composer, -1936601468, G0_2(17, third as AppStatus)),
                    composer,
                    56
                )
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val density = p1 as N0.b_2
                val constraints = (p2 as N0.a_2).a
                // An Int.MAX_VALUE from N0.a_2.i(constraints) fails the require with
                // IllegalArgumentException; otherwise that value, less density.T of start plus end
                // padding read for left-to-right, becomes gridWidth.
                require(N0.a_2.i(constraints) != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                val padding = first as i0_2
                val direction = N0.l_2.Ltr
                val startPadding = androidx.compose.foundation.layout.a_2.h(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.g(padding, direction) + startPadding
                val gridWidth = N0.a_2.i(constraints) - density.T(horizontalPadding)
                val columns = second as GridColumns
                val arrangement = third as w.h_2
                val spacing = density.T(arrangement.a())
                // The cast demands FixedGridColumns, yet the column count stays at 2 whatever that
                // object holds.
                columns as FixedGridColumns
                // Two equal columns; the remainder of the width goes to the first ones.
                val available = gridWidth - spacing
                // E.g. gridWidth 385 and spacing 8 give available 377, cellSize 188 and remainder
                // 1, so sizes is [189, 188]; an even available splits exactly.
                val cellSize = available / 2
                val remainder = available % 2
                val sizeList = ArrayList<Int>(2)
                for (column in 0 until 2) {
                    sizeList.add((if (column < remainder) 1 else 0) + cellSize)
                }
                val sizes = sizeList.toIntArray()
                val positions = IntArray(sizes.size)
                // positions starts as zeros and goes to arrangement.c with gridWidth and sizes
                // before both arrays are returned.
                arrangement.c(density, gridWidth, sizes, N0.l_2.Ltr, positions)
                return CrossAxisSizes(sizes, positions)
            }
            else -> {
                content(p1 as M.n_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
