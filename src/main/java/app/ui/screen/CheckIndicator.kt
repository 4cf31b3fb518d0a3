package app.ui.screen

import K.B2_2
import K.g1_2
import K.y3_2
import androidx.compose.foundation.layout.d_2
import app.ui.layout.AllergenList
import app.ui.theme.AppColors
import app.ui.theme.Colors

class CheckIndicator(
    val isLoading: Boolean,
    val isChecked: Boolean,
) : (M.n_2, Int) -> Unit {
    override fun invoke(composer: M.n_2, int: Int) {
        // When the low bits of int masked by 0xb equal exactly 2 and C() returns true, Q() runs
        // instead and nothing below is drawn.
        if ((int and 0xb) == 2 && (composer as M.r_2).C()) {
            (composer as M.r_2).Q()
        } else {
            val modifier = Y.l_2.b
            // Each branch opens with W(key) and closes with u(false), and the two keys differ.
            // Keep each pair balanced inside its own branch.
            if (isLoading) {
                val impl = composer as M.r_2
                impl.W(1516224091)
                B2_2.a(d_2.k(modifier, y3_2.a), if (isChecked) e0.t_2.c else e0.t_2.e, 2, 0L, 0, impl, 384, 24)
                impl.u(false)
            } else {
                val impl = composer as M.r_2
                impl.W(1516224425)
                val icon: i0.f_2
                if (isChecked) {
                    // A null value means the vector has not been built yet. After the first
                    // checked render, every later one reuses the stored value.
                    var check = a3.f_2.b
                    if (check == null) {
                        // Builds the check mark vector once and caches it
                        val builder = i0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = i0.H_2.a
                        val fill = canvas.P_2(e0.t_2.b)
                        val path = t5.c_2(5)
                        path.x(9.0f, 16.17f)
                        path.v(4.83f, 12.0f)
                        path.w(-1.42f, 1.41f)
                        path.v(9.0f, 19.0f)
                        path.v(21.0f, 7.0f)
                        path.w(-1.41f, -1.41f)
                        path.s()
                        i0.e_2.a(builder, path.e as ArrayList<*>, fill)
                        check = builder.b()
                        a3.f_2.b = check
                    }
                    icon = check
                } else {
                    icon = AllergenList.uncheckedIcon()
                }
                g1_2.b(
                    icon,
                    null,
                    d_2.k(modifier, y3_2.a),
                    (impl.n(Colors.lightContentColors) as AppColors).iconTint,
                    impl,
                    48,
                    0,
                )
                impl.u(false)
            }
        }
    }
}
