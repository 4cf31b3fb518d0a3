/*
 * Captures every argument of one of two screen composables, so that invoking the object inside
 * composition renders that screen. The private constructor stores a kind tag plus two untyped
 * slots, content and state, whose meaning depends on kind. The public constructors fill these
 * slots in their own parameter order and set the tag, and invoke casts the slots back.
 */
package app.refuel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.HomeUiState
import app.home.MessageScreens
import app.onboarding.SignUpContent
import app.onboarding.ui.SignUpScaffold
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds the arguments of [MessageScreens.homeScreen] (kind 0) or [SignUpScaffold] (kind 1) so the screen can be drawn again.
 */
class ComposableContent private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val content: Any?,
    private val onBackClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val events: SharedFlow<Any?>,
    private val state: Any?
) {

    /**
     * Kind 1: content holds the SignUpContent and state holds the effects flow.
     */
    constructor(
        modifier: Modifier,
        content: SignUpContent,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onEvent: (Any?) -> Unit,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onDismiss: () -> Unit,
        onNavigate: (Any?) -> Unit,
        events: SharedFlow<Any?>,
        effects: SharedFlow<Any?>
    ) : this(
        1, modifier, content, onBackClick, onCloseClick, onEvent, onPrimaryClick, onSecondaryClick,
        onDismiss, onNavigate, events, effects
    )

    /**
     * Kind 0: content holds the onSelect callback and state holds uiState, so each slot's type
     * differs from kind 1.
     */
    constructor(
        modifier: Modifier,
        onEvent: (Any?) -> Unit,
        uiState: HomeUiState,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onPrimaryClick: () -> Unit,
        onNavigate: (Any?) -> Unit,
        onSecondaryClick: () -> Unit,
        onSelect: (Any?) -> Unit,
        events: SharedFlow<Any?>,
        onDismiss: () -> Unit
    ) : this(
        0, modifier, onSelect, onBackClick, onCloseClick, onEvent, onPrimaryClick, onSecondaryClick,
        onDismiss, onNavigate, events, uiState
    )

    /**
     * The generic casts of content and the flows cannot be checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // The casts rely on the pairing set by the kind 0 constructor. The events flow is
            // viewed as Flow<Boolean> without any runtime check of its elements.
            MessageScreens.homeScreen(
                modifier, onEvent, state as HomeUiState, onBackClick, onCloseClick, onPrimaryClick,
                onNavigate, onSecondaryClick, content as (Any?) -> Unit, events as Flow<Boolean>, onDismiss
            )
        } else {
            // Any kind other than 0 draws the sign-up scaffold, with the effects flow passed back
            // from state.
            SignUpScaffold(
                modifier, content as SignUpContent, onBackClick, onCloseClick, onEvent, onPrimaryClick,
                onSecondaryClick, onDismiss, onNavigate, events, state as SharedFlow<Any?>
            )
        }
    }
}
