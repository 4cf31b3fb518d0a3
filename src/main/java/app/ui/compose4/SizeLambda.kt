/*
 * A kind switch backs two shared instances: SPAN ignores its arguments and returns an ItemSpan of
 * a4.a_2.y(1); SAVER ignores its first argument and returns a two-item list read from the
 * GridScrollState passed second.
 */
package app.ui.compose4

import kotlin.jvm.internal.Lambda

class SizeLambda(
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                return ItemSpan(a4.a_2.y(1))
            }
            else -> {
                // Saves the first visible index and its scroll offset.
                val state = p2 as GridScrollState
                return listOf(state.firstVisibleIndex(), state.position.offset.j())
            }
        }
    }

    companion object {
        @JvmField
        val SPAN = SizeLambda(0)

        @JvmField
        val SAVER = SizeLambda(1)
    }
}
