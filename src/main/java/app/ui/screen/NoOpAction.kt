/*
 * Singleton no-argument callback that does nothing, usable where a handler is required.
 */
package app.ui.screen

object NoOpAction : () -> Unit {
    override fun invoke(): Unit {
    }
}
