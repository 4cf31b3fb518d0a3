/*
 * A read-only set view over a PersistentHashMap's keys: size and membership are read straight from
 * the map, and iteration is delegated along with the stored key.
 */
package app.collections.persistent

import P.g_2
import T.b_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap

class EmptyPersistentHashMap(val emptyKey: Any?, val emptyValue: Any?, val node: PersistentHashMap<Any?, Any?>) : AbstractSet<Nothing>(), g_2<Nothing> {
    override val size: Int get() = node.size

    override fun contains(element: Nothing): Boolean = node.containsKey(element)

    override fun iterator(): Iterator<Nothing> {
        return S.c_2(emptyKey, node)
    }

    companion object {
        /**
         * A single shared instance built over an empty map, so its size is 0.
         */
        val EMPTY = EmptyPersistentHashMap(b_2, b_2, PersistentHashMap.emptyOf())
    }
}
