/*
 * Serves as a composable (Composer, Int) -> Unit with two bodies chosen by kind: 0 forwards a
 * HandlePositionProvider, an L0.h_2, flags and a Modifier to reflect.adapter.H_2.n, and 1 forwards
 * a HeaderModel, its item list and an onSelect function to headerRow. The item and modifier slots
 * carry different types per kind and are cast back in compose. Neither branch reads the changed
 * argument or skips; both use the recomposeFlags captured at construction.
 */
package app.station.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.header.headerRow
import app.model.HeaderModel

class StationContentLambda private constructor(
    private val kind: Int,
    private val state: Any?,
    private val enabled: Boolean,
    private val item: Any?,
    private val flags: Boolean,
    private val modifier: Any?,
    private val recomposeFlags: Int,
) : (Composer, Int) -> Unit {
    constructor(
        provider: HandlePositionProvider,
        enabled: Boolean,
        direction: L0.h_2,
        flags: Boolean,
        modifier: Modifier,
        recomposeFlags: Int,
    ) : this(0, provider, enabled, direction, flags, modifier, recomposeFlags)

    /**
     * Here items goes into the item slot and onSelect into the modifier slot, matching the casts
     * in the else branch.
     */
    constructor(
        header: HeaderModel,
        items: List<*>,
        enabled: Boolean,
        onSelect: Function1<*, *>,
        flags: Boolean,
        recomposeFlags: Int,
    ) : this(1, header, enabled, items, flags, onSelect, recomposeFlags)

    fun compose(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // The lowest bit is always set on the captured flags before updateChangedFlags,
                // whatever the caller passed as changed.
                val changedFlags = updateChangedFlags(recomposeFlags or 1)
                reflect.adapter.H_2.n(
                    state as HandlePositionProvider,
                    enabled,
                    item as L0.h_2,
                    flags,
                    modifier as Modifier,
                    composer,
                    changedFlags,
                )
            }
            else -> {
                val changedFlags = updateChangedFlags(recomposeFlags or 1)
                headerRow(
                    state as HeaderModel,
                    item as List<*>,
                    enabled,
                    modifier as Function1<*, *>,
                    flags,
                    composer,
                    changedFlags,
                )
            }
        }
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        compose(composer, changed)
    }
}
