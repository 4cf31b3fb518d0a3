/*
 * Captures the arguments for one of four row calls and replays them when invoked. Each public
 * constructor fixes kind and packs its own arguments into the shared value and callback fields, so
 * the casts in invoke only hold when kind and the stored types agree. On invoke the stored changed
 * gets its lowest bit set before the call, while the changed argument given to invoke is not used.
 * changedMask is passed through unchanged.
 */
package app.ui.screen

import app.home.MessageScreens
import app.ui.form.FormFields
import app.ui.station.StationRow
import se.st1.st1mobility.core.data.model.station.Station

// kind selects which row composable is shown and how value and callback are read
class ComposableWrapper2 private constructor(
    val kind: Int,
    val label: String,
    val enabled: Boolean,
    val highlighted: Boolean,
    val value: Any?,
    val callback: Any?,
    val changed: Int,
    val changedMask: Int,
) : (M.n_2, Int) -> Unit {

    /**
     * Kind 3: value holds the modifier and callback holds the toggle function.
     */
    constructor(
        modifier: Y.o_2,
        label: String,
        enabled: Boolean,
        highlighted: Boolean,
        onToggle: Function1<*, *>,
        changed: Int,
        changedMask: Int,
    ) : this(3, label, enabled, highlighted, modifier, onToggle, changed, changedMask)

    /**
     * Kind 1: detail goes into callback and number into value, so invoke reads callback back as a
     * String.
     */
    constructor(
        label: String,
        detail: String,
        enabled: Boolean,
        highlighted: Boolean,
        number: Int?,
        changed: Int,
        changedMask: Int,
    ) : this(1, label, enabled, highlighted, number, detail, changed, changedMask)

    /**
     * Kind 0: number goes into value and onToggle into callback.
     */
    constructor(
        label: String,
        enabled: Boolean,
        number: Int?,
        highlighted: Boolean,
        onToggle: Function1<*, *>,
        changed: Int,
        changedMask: Int,
    ) : this(0, label, enabled, highlighted, number, onToggle, changed, changedMask)

    /**
     * Kind 2: value holds the station and callback holds the click lambda.
     */
    constructor(
        enabled: Boolean,
        station: Station,
        label: String,
        highlighted: Boolean,
        onClick: () -> Unit,
        changed: Int,
        changedMask: Int,
    ) : this(2, label, enabled, highlighted, station, onClick, changed, changedMask)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: M.n_2, changed: Int) {
        // Every cast is to a nullable type, so null passes, but a value of the wrong type throws
        // ClassCastException. Any kind other than 0, 1 or 2 reaches the switch row call.
        when (kind) {
            0 -> StationRow.optionRow(
                label,
                enabled,
                value as Int?,
                highlighted,
                callback as Function1<*, *>?,
                composer,
                M.t_2.C0(this.changed or 1),
                changedMask,
            )

            1 -> FormFields.labeledValue(
                label,
                callback as String?,
                enabled,
                highlighted,
                value as Int?,
                composer,
                M.t_2.C0(this.changed or 1),
                changedMask,
            )

            2 -> StationRow.stationItem(
                enabled,
                value as Station?,
                label,
                highlighted,
                callback as (() -> Unit)?,
                composer,
                M.t_2.C0(this.changed or 1),
                changedMask,
            )

            else -> MessageScreens.switchRow(
                value as Y.o_2?,
                label,
                enabled,
                highlighted,
                callback as Function1<*, *>?,
                composer,
                M.t_2.C0(this.changed or 1),
                changedMask,
            )
        }
    }
}
