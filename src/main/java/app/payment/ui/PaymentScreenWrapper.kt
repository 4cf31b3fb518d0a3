/*
 * Holds every argument of one call so that the composable can be run again with them: kind 0 calls
 * MessageScreens.PaymentCardsScreen again and kind 1 calls FuelingWrapper.content again. The
 * public constructors fix the kind. They store the argument that differs, either a shared flow or
 * padding values, in the untyped extra slot. The state slot holds the PaymentUiState or the
 * StationUiState.
 */
package app.payment.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.fueling2.FuelingWrapper
import app.home.MessageScreens
import app.payment3.PaymentUiState
import app.station.ui2.StationUiState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Restart block that invokes either the payment cards screen or the
 * [FuelingWrapper] content again with the captured arguments.
 */
internal class PaymentScreenWrapper private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val state: Any?,
    private val onClick: () -> Unit,
    private val onSecondary: (Any?) -> Unit,
    private val onTertiary: () -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val extra: Any?,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Kind 0: state is a PaymentUiState and extra is the events flow, which invoke casts back.
     */
    constructor(
        modifier: Modifier,
        state: PaymentUiState,
        onClick: () -> Unit,
        onSecondary: (Any?) -> Unit,
        onTertiary: () -> Unit,
        onEvent: (Any?) -> Unit,
        events: SharedFlow<Any?>,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, modifier, state, onClick, onSecondary, onTertiary, onEvent, events, enabled, changedFlags, defaultFlags)

    /**
     * Kind 1: the StationUiState goes to state and the padding values go to extra. In this
     * constructor, enabled is the second parameter.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        onClick: () -> Unit,
        onSecondary: (Any?) -> Unit,
        onTertiary: () -> Unit,
        flags: StationUiState,
        onEvent: (Any?) -> Unit,
        paddingValues: PaddingValues,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, modifier, flags, onClick, onSecondary, onTertiary, onEvent, paddingValues, enabled, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The casts below hold because only the matching constructor sets each kind. The flags
        // passed on are the stored changedFlags with their lowest bit set, run through
        // updateChangedFlags.
        if (kind == 0) {
            MessageScreens.PaymentCardsScreen(
                modifier,
                state as PaymentUiState,
                onClick,
                onSecondary,
                onTertiary,
                onEvent,
                extra as SharedFlow<Any?>,
                enabled,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            return
        }
        FuelingWrapper.content(
            modifier,
            enabled,
            onClick,
            onSecondary,
            onTertiary,
            state as StationUiState,
            onEvent,
            extra as PaddingValues,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
