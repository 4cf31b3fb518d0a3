package app.compose.lambdas

import M.n_2
import M.r_2
import kotlin.jvm.internal.Lambda
import r.D_2
import r.e_2
import r.g0_2
import r.q0_2

/**
 * The companion instances are shared; ZERO and ONE differ only in their group key.
 */
class AnimateDpSpecLambda(@JvmField val variant: Int) : Lambda<D_2>(3), (q0_2, n_2, Int) -> D_2 {
    // Both transition directions use the same spring.
    fun animationSpec(segment: q0_2, composer: n_2): D_2 {
        when (variant) {
            0 -> {
                val composerImpl = composer as r_2
                composerImpl.W(423977716)
                // Non-Number endpoints throw ClassCastException; fractions are truncated by toInt
                // before comparing.
                val spec: g0_2 = if ((segment.a as Number).toInt() < (segment.b as Number).toInt()) {
                    e_2.r(1.0f, 500.0f, null, 4)
                } else {
                    e_2.r(1.0f, 500.0f, null, 4)
                }
                // Every path calls u(false) after W(...) before returning.
                composerImpl.u(false)
                return spec
            }
            else -> {
                val composerImpl = composer as r_2
                // This key differs from variant 0's 423977716.
                composerImpl.W(-1393817651)
                val spec: g0_2 = if ((segment.a as Number).toInt() < (segment.b as Number).toInt()) {
                    e_2.r(1.0f, 500.0f, null, 4)
                } else {
                    e_2.r(1.0f, 500.0f, null, 4)
                }
                composerImpl.u(false)
                return spec
            }
        }
    }

    override fun invoke(segment: q0_2, composer: n_2, changed: Int): D_2 = animationSpec(segment, composer)

    companion object {
        @JvmField
        val ZERO = AnimateDpSpecLambda(0)

        @JvmField
        val ONE = AnimateDpSpecLambda(1)
    }
}
