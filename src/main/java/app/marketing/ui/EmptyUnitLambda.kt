/*
 * A singleton callback that ignores every call, for slots that require a listener.
 */
package app.marketing.ui

/**
 * No-op callback.
 */
object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
