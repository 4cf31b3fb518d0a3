/*
 * Three shared composable bodies that draw nothing; each variant runs the same skip check, so the
 * instances differ only in identity.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposeBodyLambda(@JvmField val variant: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    // Empty composable bodies: they only skip to the group end when nothing changed.
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Only bits 0, 1 and 3 are tested: changed 2 or 6 gives 2 and allows a skip when the
            // composer is skipping, while 3 or 10 gives 3 or 10 and the body returns without
            // skipping.
            0 -> if ((changed and 0xb) == 2) {
                val composerImpl = composer
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> if ((changed and 0xb) == 2) {
                val composerImpl = composer
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> if ((changed and 0xb) == 2) {
                val composerImpl = composer
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        @JvmField
        val ZERO = ComposeBodyLambda(0)

        @JvmField
        val ONE = ComposeBodyLambda(1)

        @JvmField
        val TWO = ComposeBodyLambda(2)
    }
}
