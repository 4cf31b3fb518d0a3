/*
 * Holds the arguments for one of three composables and calls that composable when invoked. Kind 0
 * draws TopBar, kind 1 draws AnimatedVisibilityHost, and any other kind draws OnboardingHeader.
 * The slots first to sixth are untyped, and render casts them to what the chosen branch needs, so
 * constructors must fill them in the order that branch reads them.
 */
package app.ui.layout

import J8.V_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.onboarding.DiscountViewModel
import app.onboarding.ui.OnboardingHeader
import app.ui.components.AnimatedVisibilityHost
import app.ui.model.HostState
import app.ui4.B0_2

/**
 * A slot holding a value of another type, or null where a non-null type is cast, makes render
 * throw.
 */
@Suppress("UNCHECKED_CAST")
class ComposableRenderer private constructor(
    val kind: Int,
    val owner: Modifier,
    val flags: Int,
    val changedBits: Int,
    val first: Any?,
    val second: Function<*>?,
    val third: Function<*>?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes kind last so the caller picks the branch. Its slot types suit kinds 1 and above, where
     * fourth is a Function0 and sixth a V_2.
     */
    constructor(
        owner: Modifier,
        first: Any?,
        second: Function<*>?,
        third: Function<*>?,
        fourth: Function0<*>?,
        fifth: Any?,
        sixth: V_2?,
        flags: Int,
        changedBits: Int,
        kind: Int,
    ) : this(kind, owner, flags, changedBits, first, second, third, fourth, fifth, sixth)

    // Always builds the top bar variant (kind 0).
    constructor(
        first: Function2<*, *, *>?,
        owner: Modifier,
        second: Function2<*, *, *>?,
        third: Function3<*, *, *, *>?,
        fourth: B0_2?,
        fifth: TopBarStyle?,
        flags: Int,
        changedBits: Int,
    ) : this(0, owner, flags, changedBits, first, second, third, fourth, fifth, null)

    /**
     * Each composable gets the stored flags with bit 0 set, run through updateChangedFlags, plus
     * changedBits as given, rather than the changed argument.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val content = first as Function2<Composer, Int, Unit>
                val leading = second as Function2<Composer, Int, Unit>
                val layout = third as Function3<Any?, Composer, Int, Unit>
                val insets = fourth as B0_2
                val style = fifth as TopBarStyle
                TopBar(
                    content,
                    owner,
                    leading,
                    layout,
                    insets,
                    style,
                    composer,
                    updateChangedFlags(flags or 1),
                    changedBits,
                )
            }

            1 -> {
                // Kind 1 reads all six slots, including sixth as a V_2. The top bar constructor
                // leaves sixth null, so it cannot serve this branch.
                val hostState = first as HostState
                val progress = second as Function1<Any?, Any?>
                val onClick = third as Function0<Any?>
                val onLongClick = fourth as Function0<Any?>
                val scope = fifth as Function1<Any?, Any?>
                val flow = sixth as V_2
                AnimatedVisibilityHost(
                    owner,
                    hostState,
                    progress,
                    onClick,
                    onLongClick,
                    scope,
                    flow,
                    composer,
                    updateChangedFlags(flags or 1),
                    changedBits,
                )
            }

            else -> {
                // Every kind other than 0 and 1 lands here, for example kind 2 or 5.
                val viewModel = first as DiscountViewModel
                val action = second as Function0<Any?>
                val onSelected = third as Function1<String, Unit>
                val cancel = fourth as Function0<Any?>
                val stateFlow = fifth as V_2
                val flowHost = sixth as V_2
                OnboardingHeader(
                    owner,
                    viewModel,
                    action,
                    onSelected,
                    cancel,
                    stateFlow,
                    flowHost,
                    composer,
                    updateChangedFlags(flags or 1),
                    changedBits,
                )
            }
        }
    }

    /**
     * Lets the instance be passed wherever a composable (Composer, Int) -> Unit is expected.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
