/*
 * Creates a new ItemState on every call as a zero-argument factory.
 */
package app.ui4

object ItemFactory: Function0<ItemState> {
    override fun invoke() = ItemState()
}
