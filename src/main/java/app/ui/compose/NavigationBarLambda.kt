/*
 * Implements a two-argument function object whose behaviour depends on kind. Kind 2 parses a zip
 * extended-timestamp extra field into three Ref.LongRef values. Every other kind treats the
 * arguments as a composer and an int and draws UI through render. The four stored values are
 * untyped and are cast differently per branch, so their names fit only some kinds. invoke is the
 * only entry point and always returns Unit.
 */
package app.ui.compose

import K.A1_2
import M.j0_2
import appstate.NavigationState
import com.google.android.gms.internal.measurement.F1_2
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction1
import navigation.NavigationRootDestination
import app.ui.compose.f_2
import app.ui.compose.w_2
import r.v0_2
import r.z0_2

// Several lambda bodies share this class; kind selects which one runs.
class NavigationBarLambda(
    @JvmField val bar: Any?,
    @JvmField val destination: Any?,
    @JvmField val selectedItem: Any?,
    @JvmField val visibleState: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 2 never reaches here because invoke handles it, so the else branch serves every kind
     * other than 0, 1, 2 and 3. Each branch first checks whether changed masked with 0xb equals 2
     * and composerImpl.C() returns true; if so it calls Q() and returns without drawing.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: M.n_2?, changed: Int) {
        val zero = 0
        val empty = M.m_2.d
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as M.r_2
                    if (composerImpl.C()) {
                        composerImpl.Q()
                        return
                    }
                }
                val transition = bar as v0_2
                val transitionSpec = f_2(1, destination as r.D_2?)
                val composerImpl = composer as M.r_2
                composerImpl.W(-1338768149)
                val floatConverter = z0_2.a
                composerImpl.W(-142660079)
                val currentState = transition.b()
                composerImpl.W(-438678252)
                // Each endpoint is 1.0 when the state equals selectedItem and 0.0 otherwise. For
                // example, if selectedItem equals the current state b() but not the target
                // c.value, the endpoints are 1.0 and 0.0.
                val initialAlpha = if (currentState == selectedItem) 1.0f else 0.0f
                composerImpl.u(false)
                val targetState = transition.c.value
                composerImpl.W(-438678252)
                val targetAlpha = if (targetState == selectedItem) 1.0f else 0.0f
                composerImpl.u(false)
                val alpha = r.e_2.m(
                    transition,
                    initialAlpha,
                    targetAlpha,
                    transitionSpec.k(transition.c(), composerImpl, zero) as r.D_2?,
                    floatConverter,
                    composerImpl
                )
                composerImpl.u(false)
                composerImpl.u(false)
                val baseModifier = Y.l_2.b
                composerImpl.W(-928915735)
                // The layer block is rebuilt as w_2(alpha, 0) and stored with i0 only when
                // h(alpha) returns true or L() returns the empty marker by identity; otherwise the
                // stored block is reused.
                val alphaChanged = composerImpl.h(alpha)
                var layerBlock = composerImpl.L()
                if (alphaChanged || layerBlock === empty) {
                    layerBlock = w_2(alpha, 0)
                    composerImpl.i0(layerBlock)
                }
                val graphicsLayerBlock = layerBlock as Function1<*, *>?
                composerImpl.u(false)
                val layerModifier = androidx.compose.ui.graphics.a_2.k(baseModifier, graphicsLayerBlock)
                val content = visibleState as q7.o_2?
                composerImpl.W(733328855)
                val measurePolicy = w.t_2.c(Y.a_2.d, false, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.q()
                val nodeConstructor = t0.k_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(layerModifier)
                // Unless composerImpl.a is an M.e_2, b0() runs and a NullPointerException is
                // thrown, so no node is emitted.
                if (composerImpl.a !is M.e_2) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.p(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                A1_2.f0(composerImpl, measurePolicy, t0.k_2.f)
                A1_2.f0(composerImpl, localMap, t0.k_2.e)
                val setCompositeKeyHash = t0.k_2.g
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    F1_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                F1_2.w(composerImpl, skippableUpdate, composerImpl, zero, 2058660585)
                // A null visibleState fails here with NullPointerException; the content lambda
                // receives selectedItem as its argument.
                content!!.k(selectedItem, composerImpl, zero)
                F1_2.x(composerImpl, false, true, false, false)
                return
            }

            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as M.r_2
                    if (composerImpl.C()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Kind 1 only forwards: bar, cast to U1.l_2, goes to M.t_2.c with a P0.b_2 built
                // from selectedItem, then to I0.j_2.d with destination and an S_2 wrapper of
                // visibleState.
                val entry = bar as U1.l_2?
                M.t_2.c(entry, P0.b_2(3, selectedItem as V1.h_2?, entry), composer)
                I0.j_2.d(
                    entry,
                    destination as V.e_2?,
                    M.t_2.F(composer, -497631156, app.compose.S_2(12, visibleState as V1.g_2?, entry)),
                    composer,
                    456
                )
                return
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as M.r_2
                    if (composerImpl.C()) {
                        composerImpl.Q()
                        return
                    }
                }
                // bar, destination and selectedItem become the three M.y0_2 values in that order,
                // and they are passed ahead of visibleState wrapped by v9.u_2.
                val items = arrayOf<M.y0_2>(
                    D9.g_2.a.b(bar as D9.f_2?),
                    D9.c_2.c.b(destination as D9.a_2?),
                    D9.e_2.a.b(selectedItem as D9.d_2?)
                )
                A1_2.b(
                    items,
                    M.t_2.F(composer, 680350242, v9.u_2(visibleState as Function2<*, *, *>?, 3)),
                    composer,
                    56
                )
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as M.r_2
                    if (composerImpl.C()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Nothing is drawn unless visibleState is a j0_2 whose value is true.
                if ((visibleState as j0_2).value as Boolean) {
                    val navigator = bar as NavigationState
                    val navigationItems = navigator.navigationItems
                    val composerImpl = composer as M.r_2
                    composerImpl.W(1757424372)
                    // The navigate reference is cached the same way as the layer block, so one
                    // reference is passed on while h(navigator) returns false.
                    val navigatorChanged = composerImpl.h(navigator)
                    var remembered = composerImpl.L()
                    if (navigatorChanged || remembered === empty) {
                        remembered = navigator::navigateToRootDestination
                        composerImpl.i0(remembered)
                    }
                    val navigate = remembered as KFunction1<NavigationRootDestination, Unit>
                    composerImpl.u(false)
                    composerImpl.W(-190977926)
                    composerImpl.W(1361937089)
                    val navController = navigator.navController
                    composerImpl.W(-120375203)
                    val currentEntryState = M.t_2.C(navController.D, null, null, composerImpl, 2)
                    composerImpl.u(false)
                    val currentEntry = currentEntryState.value as U1.l_2?
                    val currentDestination = currentEntry?.e
                    composerImpl.u(false)
                    val route = currentDestination?.k
                    // Only the three exact route strings map to a destination; "station_route"
                    // gives STATION. Any other route gives null, and so does a null route, which
                    // occurs when there is no current entry or its e is null.
                    val rootDestination = when (route) {
                        "home_route" -> NavigationRootDestination.HOME
                        "station_route" -> NavigationRootDestination.STATION
                        "profile_route" -> NavigationRootDestination.PROFILE
                        else -> null
                    }
                    composerImpl.u(false)
                    wa.g_2.c(
                        navigationItems,
                        navigate,
                        rootDestination,
                        destination as j0_2?,
                        selectedItem as Int?,
                        composerImpl,
                        8
                    )
                }
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> {
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: zip extended timestamp extra field
                if (headerId == 21589) {
                    // requiredSize counts the flags byte plus four bytes for each flagged
                    // timestamp. Example: flags 7 gives 1, then 5, then 9, and the check below
                    // adds 4 for the created time, so dataSize must be at least 13.
                    var requiredSize = 1L
                    // A size below 1 cannot hold the flags byte, so it fails before anything is
                    // read from source.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = bar as n9.i_2
                    val flags = source.readByte().toInt()
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreatedTime = (flags and 4) == 4
                    if (hasModifiedTime) {
                        requiredSize = 5L
                    }
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    // With flags 4 alone, requiredSize stays 1, so dataSize must be at least 5.
                    // This check comes before every timestamp read, so a short field leaves all
                    // three refs untouched.
                    if (dataSize < (if (hasCreatedTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times are read in the fixed order modified, access, created, and only for
                    // set bits. The field holds Unix seconds, so each value is multiplied by 1000
                    // before it is written.
                    if (hasModifiedTime) {
                        (destination as Ref.LongRef).element = source.C() * 1000L
                    }
                    if (hasAccessTime) {
                        (selectedItem as Ref.LongRef).element = source.C() * 1000L
                    }
                    if (hasCreatedTime) {
                        (visibleState as Ref.LongRef).element = source.C() * 1000L
                    }
                }
            }

            else -> render(p1 as M.n_2?, (p2 as Number).toInt())
        }
        // Kind 2 also ends here when headerId is not 21589, without reading from source.
        return Unit
    }
}
