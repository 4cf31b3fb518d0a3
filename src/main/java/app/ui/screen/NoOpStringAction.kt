/*
 * Singleton String callback that ignores its argument and does nothing.
 */
package app.ui.screen

object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String): Unit {
    }
}
