package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.Buttons
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Lambda
import outlined.OutlinedButtons
import app.ui.theme.AppColors
import app.ui.theme.Dimensions
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import ui.Ui

class ConfirmDialogContent(
    val title: String?,
    val bodyContent: Function2<Composer, Int, Unit>,
    val buttonTextRes: Int?,
    val primaryEnabled: Boolean,
    val secondaryEnabled: Boolean,
    val primaryIconRes: Int?,
    val onPrimaryClick: Function0<Unit>,
    val primaryLabel: String?,
    val showSecondaryButton: Boolean,
    val onSecondaryClick: Function0<Unit>,
    val secondaryLabel: String?,
    val caseIndex: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * caseIndex 0 lays out the dialog column itself. Every other value wraps a copy of this
     * object, with caseIndex 0, in a surface, so the nesting is exactly one level deep.
     */
    fun renderContent(composer: Composer, changed: Int) {
        val base: Modifier = Modifier
        when (caseIndex) {
            0 -> {
                // The mask keeps bits 0, 1 and 3 of changed. For example, 2 gives 2 and may return
                // early here, while 3 gives 3 and always renders.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as M.r_2
                    if (skippingComposer.C()) {
                        skippingComposer.Q()
                        return
                    }
                }
                val columnModifier = androidx.compose.foundation.a_2.n(
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.a_2.e(base, Ui.colors(composer).dialogBackground, canvas.I.a),
                        Ui.dimensions(composer).largeSpacing,
                        Ui.dimensions(composer).largeSpacing,
                    ),
                    androidx.compose.foundation.a_2.l(composer),
                )
                val outerArrangement = w.n_2.f
                val impl = composer as M.r_2
                // Outer column: title, body and the button column.
                impl.W(-483455358)
                val horizontalAlignment = Y.a_2.p
                val outerPolicy = w.z_2.a(outerArrangement, horizontalAlignment, impl)
                impl.W(-1323940314)
                val outerKeyHash = impl.P
                val outerLocals = impl.q()
                val nodeFactory = t0.k_2.b
                val outerContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                // Checked once and reused by both columns below. Both throw before emitting a node
                // if the check fails.
                val validApplier = impl.a is M.e_2<*>
                if (!validApplier) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.p(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = t0.k_2.f
                K.A1_2.f0(impl, outerPolicy, setMeasurePolicy)
                val setLocals = t0.k_2.e
                K.A1_2.f0(impl, outerLocals, setLocals)
                val setKeyHash = t0.k_2.g
                // The key hash is written when inserting, or when the stored value differs. An
                // unchanged hash on recomposition writes nothing.
                if (impl.O || impl.L() != outerKeyHash) {
                    F1_2.v(outerKeyHash, impl, outerKeyHash, setKeyHash)
                }
                A3.a_2.x(0, outerContent, M.Q0_2(impl), impl, 2058660585)
                impl.W(-812698999)
                val titleText = title
                // A null title emits no text. The medium spacer after it is still added, so the
                // body keeps the same top gap.
                if (titleText != null) {
                    val titleStyle = Ui.typography(impl).title
                    K.r4_2.b(
                        titleText, null, Ui.colors(impl).titleText, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, impl, 0, 0, 65530,
                    )
                }
                impl.u(false)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.e(base, Ui.dimensions(impl).mediumSpacing),
                    impl,
                )
                // The body gets this composer and 0 as its flags, whatever changed was passed to
                // this call.
                bodyContent.invoke(impl, 0)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.e(base, Ui.dimensions(impl).largeSpacing),
                    impl,
                )
                // Inner column holding the buttons.
                val innerArrangement = w.n_2.d
                impl.W(-483455358)
                val innerPolicy = w.z_2.a(innerArrangement, horizontalAlignment, impl)
                impl.W(-1323940314)
                val innerKeyHash = impl.P
                val innerLocals = impl.q()
                val innerContent = androidx.compose.ui.layout.a_2.i(base)
                if (!validApplier) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                impl.Z()
                if (impl.O) {
                    impl.p(nodeFactory)
                } else {
                    impl.l0()
                }
                K.A1_2.f0(impl, innerPolicy, setMeasurePolicy)
                K.A1_2.f0(impl, innerLocals, setLocals)
                if (impl.O || impl.L() != innerKeyHash) {
                    F1_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                A3.a_2.x(0, innerContent, M.Q0_2(impl), impl, 2058660585)
                // These tag strings are literals. Anything that looks the buttons up by them must
                // change with them.
                val primaryModifier = M.t_2.z0(base, "DialogPrimaryButtonTag")
                val textRes = buttonTextRes
                // When buttonTextRes is null, a fixed resource id supplies the primary label.
                val primaryText = K.A1_2.j0(textRes ?: 2131820580, impl)
                val enabled = primaryEnabled
                // primaryEnabled and secondaryEnabled both go to this primary button, in the
                // fourth and sixth positions.
                Buttons.primaryButton(
                    primaryModifier, null, false, enabled, false, secondaryEnabled, primaryIconRes, 0.0f,
                    primaryText, onPrimaryClick, primaryLabel, null, impl, 6, 0, 2198,
                )
                impl.W(-812697962)
                // With showSecondaryButton false, both the second button and its spacer are left
                // out, not just hidden.
                if (showSecondaryButton) {
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.e(base, Ui.dimensions(impl).mediumSpacing),
                        impl,
                    )
                    val secondaryModifier = M.t_2.z0(base, "DialogSecondaryButtonTag")
                    val secondaryText = K.A1_2.j0(2131820577, impl)
                    impl.W(-1847354522)
                    val secondaryAction = onSecondaryClick
                    val actionChanged = impl.h(secondaryAction)
                    // A new wrapper is stored only when h reports a change or the slot holds
                    // Composer.Empty. Recompositions with the same onSecondaryClick reuse the
                    // stored instance.
                    var remembered = impl.L()
                    if (actionChanged || remembered === Composer.Empty) {
                        remembered = { secondaryAction.invoke() }
                        impl.i0(remembered)
                    }
                    val rememberedClick = remembered as Function0<Unit>
                    impl.u(false)
                    // The secondary button's enabled state comes from primaryEnabled, the same
                    // value as the primary button's fourth argument.
                    OutlinedButtons.outlinedButton(
                        secondaryModifier, null, false, enabled, false, false, 0L, secondaryText, null, null,
                        rememberedClick, secondaryLabel, impl, 6, 0, 886,
                    )
                }
                // Two identical calls follow the two nested columns, the inner one and then the
                // outer one.
                F1_2.x(impl, false, false, true, false)
                F1_2.x(impl, false, false, true, false)
                impl.u(false)
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as M.r_2
                    if (skippingComposer.C()) {
                        skippingComposer.Q()
                        return
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                val dimensionsLocal = LocalDimensions
                val impl = composer as M.r_2
                val padded = androidx.compose.foundation.layout.a_2.u(
                    fullWidth,
                    (impl.n(dimensionsLocal) as Dimensions).mediumSpacing,
                    0.0f,
                    2,
                )
                val shape = D.f_2.a((impl.n(dimensionsLocal) as Dimensions).cornerRadius)
                val surfaceColor = (impl.n(LocalAppColors) as AppColors).surface
                // The else branch forwards every field unchanged. It reads secondaryLabel through
                // this local.
                val label = secondaryLabel
                // Wraps the dialog column (case 0) in a surface.
                K.w3_2.a(
                    padded, shape, surfaceColor, 0L, 0.0f, 0.0f, null,
                    M.t_2.F(
                        composer,
                        1195207839,
                        ConfirmDialogContent(
                            title, bodyContent, buttonTextRes, primaryEnabled, secondaryEnabled, primaryIconRes,
                            onPrimaryClick, primaryLabel, showSecondaryButton, onSecondaryClick, label, 0,
                        ),
                    ),
                    composer, 12582912, 120,
                )
                return
            }
        }
    }

    /**
     * p1 must be a Composer and p2 a Number. Any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
