/*
 * Span lambda for lazy grid items: variant 1 makes an item span two cells, and every other variant
 * returns null.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

class LazyItemLambda(@JvmField val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = when (variant) {
        1 -> {
            // The scope must be a LazyGridItemSpanScope, or the cast throws before the span is
            // built.
            scope as LazyGridItemSpanScope
            GridItemSpan(2)
        }
        else -> null
    }

    /**
     * Only ONE has variant 1; the other four instances return null.
     */
    companion object {
        @JvmField
        val ZERO = LazyItemLambda(0)

        @JvmField
        val ONE = LazyItemLambda(1)

        @JvmField
        val TWO = LazyItemLambda(2)

        @JvmField
        val THREE = LazyItemLambda(3)

        @JvmField
        val FOUR = LazyItemLambda(4)
    }
}
