/*
 * One Function2 class holds three composable bodies, chosen by variant: 0 draws nothing, 1 draws a
 * leading icon, and any other value lays out a column with one styled text. The companion keeps
 * one shared instance per variant, and invoke only forwards to content.
 */
package station.ui

import K.A1_2
import K.g1_2
import K.r4_2
import M.Q0_2
import M.n_2
import M.r_2
import M.t_2
import com.google.android.gms.internal.measurement.F1_2
import icons.ScreenIcons
import app.ui.theme.CustomTypography
import app.ui.theme.LocalCustomTypography
import app.ui4.z_2

class ScreenContentLambda(
  val variant: Int,
) : Function2<n_2, Int, Unit> {
  fun content(composer: n_2, changed: Int) {
    when (variant) {
      0 -> {
        // Masking with 0xb keeps bits 0, 1 and 3. For example, changed 2 and changed 6 both give
        // 2, so the C() check runs, while changed 3 gives 3 and the check is skipped.
        if ((changed and 0xb) == 2) {
          val composerImpl = composer as r_2
          if (composerImpl.C()) {
            composerImpl.Q()
          }
        }
      }

      1 -> {
        if ((changed and 0xb) == 2) {
          val composerImpl = composer as r_2
          if (composerImpl.C()) {
            composerImpl.Q()
            // When C() is false, the icon is still drawn even though the mask gave 2.
            return
          }
        }
        g1_2.b(ScreenIcons.leadingIcon(), null, null, 0L, composer, 48, 12)
      }

      else -> {
        val composerImpl = composer as r_2
        if ((changed and 0xb) == 2) {
          if (composerImpl.C()) {
            composerImpl.Q()
            return
          }
        }
        // Inline column layout holding a single text
        composerImpl.W(-483455358)
        val modifier = Y.l_2.b
        val measurePolicy = z_2.a(w.n_2.c, Y.a_2.p, composerImpl)
        composerImpl.W(-1323940314)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val constructor = t0.k_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
        // If a holds any other type, the layout stops: t_2.b0() is called and then an exception is
        // thrown.
        if (composerImpl.a !is M.e_2) {
          t_2.b0()
          throw NullPointerException()
        }
        composerImpl.Z()
        // O decides whether p(constructor) or l0() runs, and this happens before the measure
        // policy and local map are set.
        if (composerImpl.O) {
          composerImpl.p(constructor)
        } else {
          composerImpl.l0()
        }
        A1_2.f0(composerImpl, measurePolicy, t0.k_2.f)
        A1_2.f0(composerImpl, localMap, t0.k_2.e)
        val setCompositeKeyHash = t0.k_2.g
        if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
          F1_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        A3.a_2.x(0, skippableContent, Q0_2(composerImpl), composerImpl, 2058660585)
        // The text comes from resource 2131821298 and uses the bodyText style read from
        // LocalCustomTypography.
        r4_2.b(
          A1_2.j0(2131821298, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, (composerImpl.n(LocalCustomTypography) as CustomTypography).bodyText,
          composerImpl, 0, 0, 65534,
        )
        F1_2.x(composerImpl, false, true, false, false)
      }
    }
  }

  override fun invoke(composer: n_2, changed: Int) {
    content(composer, changed)
  }

  companion object {
    @JvmField
    val EMPTY = ScreenContentLambda(0)

    @JvmField
    val ICON = ScreenContentLambda(1)

    @JvmField
    val MESSAGE = ScreenContentLambda(2)
  }
}
