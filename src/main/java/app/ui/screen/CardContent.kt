package app.ui.screen

import E.m0_2
import E.n0_2
import K.W3_2
import K.Z3_2
import K.i4_2
import M.r1_2
import app.ui.theme.AppColors
import app.ui.theme.Colors
import app.ui.theme.CustomTypography

class CardContent(
    val shape: n0_2,
    val elevation: Int,
    val modifier: Y.o_2,
    val focusModifier: c0.o_2,
    val theme: CustomTypography,
    val layout: G0.A_2,
    val onClick: Function1<*, *>,
    val border: m0_2,
    val title: String,
    val header: Function2<*, *, *>,
    val body: Function2<*, *, *>,
    val footer: Function2<*, *, *>,
) : (app.ui4.A_2, M.n_2, Int) -> Unit {

    override fun invoke(
        card: app.ui4.A_2,
        composer: M.n_2,
        changed: Int,
    ) {
        // Only when changed masked by 0x51 equals 16 and C() is true does Q() replace the whole
        // body.
        if ((changed and 0x51) == 16 && (composer as M.r_2).C()) {
            (composer as M.r_2).Q()
        } else {
            val keyboardOptions = n0_2.a(shape, elevation)
            val fieldModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.ui.focus.a_2.j(modifier, focusModifier),
                1.0f,
            )
            val style = theme.textStyle
            val defaults = Z3_2.a
            val local: r1_2 = Colors.lightContentColors
            val impl = composer as M.r_2
            // The same fieldColor is read three times and fills the first three color slots.
            // fieldAccent goes fourth, and transparent fills the sixth and seventh slots.
            val fieldColor = (impl.n(local) as AppColors).fieldColor
            val fieldColor1 = (impl.n(local) as AppColors).fieldColor
            val fieldColor2 = (impl.n(local) as AppColors).fieldColor
            val transparent = e0.t_2.h
            val colors: W3_2 = Z3_2.d(
                fieldColor,
                fieldColor1,
                fieldColor2,
                (impl.n(local) as AppColors).fieldAccent,
                0L,
                transparent,
                transparent,
                composer,
                2147470927,
            )
            // Remembered value-change callback, recreated when onClick changes
            impl.W(549689738)
            val onValueChange = onClick
            val invalid = impl.h(onValueChange)
            var callback = impl.L()
            // The callback is rebuilt when h() reports a changed onClick or L() returns M.m_2.d.
            // i0 stores it so later passes reuse it.
            if (invalid || callback === M.m_2.d) {
                callback = app.ui.compose.F_2(12, onValueChange)
                impl.i0(callback)
            }
            val valueCallback = callback as Function1<*, *>
            // This closes the group opened by W(549689738) and must stay paired with it.
            impl.u(false)
            // header, body and footer use indices 0, 1 and 2. None of them is 4, so all three take
            // the composer path of DefaultContentWrapper.
            val titleContent = M.t_2.F(impl, -1103572252, LabelText(theme, title))
            val headerContent = M.t_2.F(impl, -1907987517, DefaultContentWrapper(header, 0))
            val bodyContent = M.t_2.F(impl, 1413296499, DefaultContentWrapper(body, 1))
            val footerContent = M.t_2.F(impl, 608881234, DefaultContentWrapper(footer, 2))
            i4_2.a(
                layout, valueCallback, fieldModifier, false, false, style, titleContent, headerContent, null, null,
                bodyContent, footerContent, null, false, null, keyboardOptions, border, true, 0, 0, null, null,
                colors, impl, 14155776, 12582966, 0, 3961624,
            )
        }
    }
}
