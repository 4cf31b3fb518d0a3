/*
 * Stores the arguments for one of two map composables and replays them when the Compose runtime
 * calls it with a composer. The public constructors fix the variant. invoke builds the flags from
 * the captured changedFlags, then passes the same modifier, action, handlers and state to
 * HeaderRow.MapComposable or Preconditions.MapComposable.
 */
package app.map

import M.t_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.function.Action
import app.function.Function1
import app.function.Function2
import app.station.ui2.StationUiState
import app.ui.composables.HeaderRow
import app.ui.composables.Preconditions

class MapComposableWrapper private constructor(
    private val variant: Int,
    private val modifier: Modifier,
    private val uiState: StationUiState,
    private val primaryHandler: Function1<Any?, Any?>,
    private val onAction: Action,
    private val secondaryHandler: Function1<Any?, Any?>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The argument order primary handler, onAction, secondary handler selects variant 0, the
     * HeaderRow composable.
     */
    constructor(
        modifier: Modifier,
        uiState: StationUiState,
        primaryHandler: Function1<Any?, Any?>,
        onAction: Action,
        secondaryHandler: Function1<Any?, Any?>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, modifier, uiState, primaryHandler, onAction, secondaryHandler, changedFlags, defaultFlags)

    /**
     * The argument order primary handler, secondary handler, onAction selects variant 1, the
     * Preconditions composable. Both variants still receive the handlers in the same slots.
     */
    constructor(
        modifier: Modifier,
        uiState: StationUiState,
        primaryHandler: Function1<Any?, Any?>,
        secondaryHandler: Function1<Any?, Any?>,
        onAction: Action,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, modifier, uiState, primaryHandler, onAction, secondaryHandler, changedFlags, defaultFlags)

    /**
     * The changed argument is not read; only the captured changedFlags feed the flags, with the
     * lowest bit forced on.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        val currentComposer: Composer? = composer
        val flags = t_2.C0(changedFlags or 1)
        when (variant) {
            // Only variant 0 goes to HeaderRow; any other value, which here is 1 from the second
            // constructor, goes to Preconditions.
            0 -> HeaderRow.MapComposable(
                flags,
                defaultFlags,
                currentComposer,
                modifier,
                onAction,
                primaryHandler as Function1<Any?, Unit>,
                secondaryHandler as Function1<Any?, Unit>,
                uiState
            )

            else -> Preconditions.MapComposable(
                flags,
                defaultFlags,
                currentComposer,
                modifier,
                onAction,
                primaryHandler as Function1<Any?, Unit>,
                secondaryHandler as Function1<Any?, Unit>,
                uiState
            )
        }
    }
}
