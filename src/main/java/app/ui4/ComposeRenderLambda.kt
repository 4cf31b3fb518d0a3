/*
 * Recomposes one of five composables from stored arguments, with caseIndex choosing which one.
 * Three secondary constructors take arguments in different orders and reorder them into the
 * primary constructor; the second one always selects case 1. invoke ignores the incoming
 * changedFlags. It passes changed with its lowest bit set through M.t_2.C0, and passes changed1
 * unchanged.
 */
package app.ui4

import dateitem.DateRow
import information.View_InformationModal
import java.util.Date
import se.st1.st1mobility.core.data.model.Resource
import toggle.View_Toggle
import toggleconfig.ToggleConfig
import userinfo.UserInfoModal

/**
 * Restart lambdas of several composables sharing one class; [caseIndex] selects the composable.
 */
class ComposeRenderLambda private constructor(
    val caseIndex: Int,
    val captured0: Any?,
    val captured1: Any?,
    val enabled: Boolean,
    val captured2: Any?,
    val changed: Int,
    val changed1: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<M.n_2, Int, Unit> {

    constructor(
        captured0: Any?,
        captured1: Any?,
        enabled: Boolean,
        captured2: Function<*>,
        changed: Int,
        changed1: Int,
        caseIndex: Int,
    ) : this(caseIndex, captured0, captured1, enabled, captured2, changed, changed1)

    /**
     * Fixes caseIndex to 1, so UserInfoModal is its only target, and stores onDismiss in
     * captured2.
     */
    constructor(
        resource: Resource<*>,
        onAction: Function1<*, *>,
        onDismiss: Function0<*>,
        enabled: Boolean,
        changed: Int,
        changed1: Int,
    ) : this(1, resource, onAction, enabled, onDismiss, changed, changed1)

    /**
     * Takes enabled first, matching View_Toggle and View_InformationModal, whose flag is their
     * first parameter.
     */
    constructor(
        enabled: Boolean,
        captured0: Any?,
        captured1: Function<*>,
        captured2: Any?,
        changed: Int,
        changed1: Int,
        caseIndex: Int,
    ) : this(caseIndex, captured0, captured1, enabled, captured2, changed, changed1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: M.n_2, changedFlags: Int) {
        when (caseIndex) {
            // Each branch casts the captures to the target's parameter types, so a mismatch with
            // how the constructor stored them throws ClassCastException.
            0 -> androidx.compose.foundation.layout.a_2.a(
                captured0 as Y.o_2,
                captured1 as Y.d_2,
                enabled,
                captured2 as Function3<Any?, Any?, Any?, Unit>,
                composer,
                M.t_2.C0(changed or 1),
                changed1
            )
            1 -> UserInfoModal(
                captured0 as Resource<*>,
                captured1 as Function1<Any?, Unit>,
                captured2 as Function0<Unit>,
                enabled,
                composer,
                M.t_2.C0(changed or 1),
                changed1
            )
            2 -> View_Toggle(
                enabled,
                captured0 as Function0<Unit>,
                captured1 as Function1<Any?, Unit>,
                captured2 as ToggleConfig,
                composer,
                M.t_2.C0(changed or 1),
                changed1
            )
            // Index 3 opens the information modal. Any index not matched above, including negative
            // ones, renders DateRow with captured1 as a nullable Date.
            3 -> View_InformationModal(
                enabled,
                captured0 as String,
                captured1 as Function0<Unit>,
                captured2 as Function0<Unit>,
                composer,
                M.t_2.C0(changed or 1),
                changed1
            )
            else -> DateRow(
                captured0 as String,
                captured1 as Date?,
                enabled,
                captured2 as Function0<Unit>,
                composer,
                M.t_2.C0(changed or 1),
                changed1
            )
        }
    }
}
