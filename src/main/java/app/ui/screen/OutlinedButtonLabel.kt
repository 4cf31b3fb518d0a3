package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors
import app.ui.theme.Dimensions
import app.ui.theme.CustomTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalCustomTypography

class OutlinedButtonLabel(
    val iconRes: Int?,
    val selected: Boolean,
    val defaultColor: Long,
    val label: String?,
    val trailingIconRes: Int?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * p1 is only cast to check its type. Nothing from it is used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as w.s0_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same test as the filled label: bits 0, 4 and 6 must equal 16 before the early return is
        // tried. For example, 16 qualifies but 17 does not.
        if ((changed and 0x51) == 16 && (composer as M.r_2).C()) {
            (composer as M.r_2).Q()
        } else {
            val verticalAlignment = Y.a_2.n
            val arrangement = w.n_2.e
            val impl = composer as M.r_2
            // Row: optional leading icon, label, optional trailing icon.
            impl.W(693286680)
            val base: Modifier = Modifier
            val rowPolicy = w.r0_2.a(arrangement, verticalAlignment, impl)
            impl.W(-1323940314)
            val keyHash = impl.P
            val locals = impl.q()
            val nodeFactory = t0.k_2.b
            val rowContent = androidx.compose.ui.layout.a_2.i(base)
            if (impl.a !is M.e_2<*>) {
                M.t_2.b0()
                throw NullPointerException()
            }
            impl.Z()
            if (impl.O) {
                impl.p(nodeFactory)
            } else {
                impl.l0()
            }
            K.A1_2.f0(impl, rowPolicy, t0.k_2.f)
            K.A1_2.f0(impl, locals, t0.k_2.e)
            val setKeyHash = t0.k_2.g
            if (impl.O || impl.L() != keyHash) {
                F1_2.v(keyHash, impl, keyHash, setKeyHash)
            }
            A3.a_2.x(0, rowContent, M.Q0_2(impl), impl, 2058660585)
            impl.W(880573215)
            // The small spacer follows the leading icon only when that icon exists. A label with
            // no icon starts flush.
            val leadingIcon = iconRes
            if (leadingIcon != null) {
                // Both icons get an empty string as their description.
                K.g1_2.a(M.t_2.n0(leadingIcon, impl), "", null, e0.t_2.i, impl, 3128, 4)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.n(
                        base,
                        (impl.n(LocalDimensions) as Dimensions).smallSpacing,
                    ),
                    impl,
                )
            }
            impl.u(false)
            impl.W(880573581)
            // selected overrides defaultColor with the theme's highlightedText. Otherwise the
            // caller's colour is used as given.
            val color = if (selected) (impl.n(LocalAppColors) as AppColors).highlightedText else defaultColor
            impl.u(false)
            // The same verticalAlignment as the row is applied to the text here.
            val textModifier = androidx.compose.foundation.layout.d_2.p(base, verticalAlignment, true)
            val style = (impl.n(LocalCustomTypography) as CustomTypography).label
            K.r4_2.b(
                label, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                impl, 48, 0, 65528,
            )
            impl.W(-2126364)
            val trailingIcon = trailingIconRes
            // The spacer sits before the trailing icon and is added only with it, mirroring the
            // leading side.
            if (trailingIcon != null) {
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.n(
                        base,
                        (impl.n(LocalDimensions) as Dimensions).smallSpacing,
                    ),
                    impl,
                )
                K.g1_2.a(M.t_2.n0(trailingIcon, impl), "", null, e0.t_2.i, impl, 3128, 4)
            }
            // Issued once for the single row, after the trailing icon, before the final u(false).
            F1_2.x(impl, false, false, true, false)
            impl.u(false)
        }
        return Unit
    }
}
