/*
 * A singleton callback that does nothing, used where a click handler is required but no action is
 * wanted.
 */
package fueling.ui

internal object NoOpLambda : () -> Unit {
    override fun invoke() { }
}
