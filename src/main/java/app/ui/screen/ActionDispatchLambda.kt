/*
 * Wraps a click callback so that running it also sends a Click event carrying the label to the
 * analytics repository. caseIndex decides the order: report then run only when an action exists,
 * report then run, or run then report.
 */
package app.ui.screen

import analytics.Click
import app.analytics.AnalyticsRepository
import kotlin.jvm.internal.Lambda

class ActionDispatchLambda : Lambda<Unit>, Function0<Unit> {
    /**
     * Selects the branch in invoke: 0 does nothing without an action, 1 reports before running,
     * and any other value runs before reporting.
     */
    val caseIndex: Int
    val label: String?
    val action: Function0<Unit>?
    val eventSink: AnalyticsRepository

    /**
     * This constructor always picks case 1, so the click is sent before the action runs.
     */
    constructor(label: String?, action: Function0<Unit>?, eventSink: AnalyticsRepository) : super(0) {
        caseIndex = 1
        this.label = label
        this.action = action
        this.eventSink = eventSink
    }

    constructor(action: Function0<Unit>?, label: String?, eventSink: AnalyticsRepository, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.action = action
        this.label = label
        this.eventSink = eventSink
    }

    // Reports the label before or after running the action, depending on the case.
    override fun invoke() {
        val sink = eventSink
        val name = label
        val callback = action
        when (caseIndex) {
            0 -> {
                if (callback != null) {
                    if (name != null) {
                        // No event is sent when label is null, but the action still runs.
                        sink.sendEvent(Click(name))
                    }
                    callback.invoke()
                }
            }

            1 -> {
                if (name != null) {
                    sink.sendEvent(Click(name))
                }
                // A null action throws here, after the click event has already been sent.
                callback!!.invoke()
            }

            else -> {
                callback!!.invoke()
                if (name != null) {
                    sink.sendEvent(Click(name))
                }
            }
        }
    }
}
