/*
 * Holds two untyped arguments, a flag, and changed and default flags for one of six composables,
 * and calls that composable when invoked with a Composer. caseIndex picks the target.
 * renderWithArgs casts firstArg and secondArg to that target's parameter types, so whoever builds
 * the wrapper must supply values that match the chosen case. The second constructor fixes the
 * toggle-row case and takes the action and the label in that order.
 */
package app.ui.screen

import action.Actions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.CommonRows
import input.Inputs
import kotlin.jvm.internal.Lambda
import receipt.Receipts
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.feature.payment.data.model.ReceiptMetaData
import ui.Ui

class ComposableWrapper : Lambda<Any>, Function2<Any?, Any?, Any> {
    /**
     * 0 is the text row, 1 the text input, 2 the toggle row, 3 the dispenser content and 4 the
     * receipt details; any other value is the action button.
     */
    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?
    val flag: Boolean
    val changedFlags: Int
    val defaultFlags: Int

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        flag: Boolean,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) : super(2) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.flag = flag
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Always builds case 2. action becomes firstArg and label becomes secondArg, which matches the
     * casts in the toggle-row branch.
     */
    constructor(flag: Boolean, action: Function0<Unit>?, label: String?, changedFlags: Int, defaultFlags: Int) : super(2) {
        caseIndex = 2
        this.flag = flag
        firstArg = action
        secondArg = label
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        // p2 holds the changed bits as an Int, but renderWithArgs never reads it; only the stored
        // flags reach the target.
        renderWithArgs(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun renderWithArgs(composer: Composer, changed: Int) {
        // Computed once for every branch from changedFlags with bit 1 set, then passed together
        // with defaultFlags unchanged.
        val next = M.t_2.C0(changedFlags or 1)
        when (caseIndex) {
            // An argument of the wrong type for the case fails with ClassCastException at these
            // casts, not when the wrapper is built.
            0 -> CommonRows.textRow(
                firstArg as Modifier?,
                secondArg as String?,
                flag,
                composer,
                next,
                defaultFlags,
            )
            1 -> Inputs.textInput(
                firstArg as Function1<Any?, Unit>?,
                secondArg as String?,
                flag,
                composer,
                next,
                defaultFlags,
            )
            2 -> Inputs.toggleRow(
                flag,
                firstArg as Function0<Unit>?,
                secondArg as String?,
                composer,
                next,
                defaultFlags,
            )
            3 -> Ui.dispenserContent(
                firstArg as DispenserResponse?,
                secondArg as Function1<Any?, Unit>?,
                flag,
                composer,
                next,
                defaultFlags,
            )
            4 -> Receipts.receiptDetails(
                firstArg as ReceiptMetaData?,
                secondArg as Function0<Unit>?,
                flag,
                composer,
                next,
                defaultFlags,
            )
            else -> Actions.actionButton(
                firstArg as Modifier?,
                secondArg as Function0<Unit>?,
                flag,
                composer,
                next,
                defaultFlags,
            )
        }
    }
}
