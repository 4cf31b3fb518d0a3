package app.ui.content

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.fueling.action.ChangeStationFilter
import filters.FilterOption
import app.ui.events.ToggleChanged

/**
 * Forwards a checkbox state or a selected filter to [callback], then performs a
 * long-press haptic. [kind] selects how the value is passed on.
 */
class FilterCallbackAdapter(
    val callback: Function1<Any?, Unit>,
    val hapticFeedback: HapticFeedback,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * A wrong argument type throws ClassCastException: kinds 1 to 3 need a FilterOption, and every other
     * kind needs a Boolean.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> emitBoolean(p1 as Boolean)
            1 -> emitFilter(p1 as FilterOption)
            2 -> emitFilter(p1 as FilterOption)
            3 -> emitFilter(p1 as FilterOption)
            else -> emitBoolean(p1 as Boolean)
        }
    }

    /**
     * Kind 0 passes the raw Boolean; any other kind reaching here wraps it in ToggleChanged.
     */
    fun emitBoolean(value: Boolean) {
        when (kind) {
            0 -> {
                callback.invoke(value)
                // The haptic runs only after the callback returns, so a throwing callback skips
                // it.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            else -> {
                callback.invoke(ToggleChanged(value))
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    /**
     * Every branch sends the same ChangeStationFilter, so kinds 1, 2 and 3 all behave the same.
     */
    fun emitFilter(filter: FilterOption) {
        when (kind) {
            1 -> {
                callback.invoke(ChangeStationFilter(filter))
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            2 -> {
                callback.invoke(ChangeStationFilter(filter))
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            else -> {
                callback.invoke(ChangeStationFilter(filter))
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }
}
