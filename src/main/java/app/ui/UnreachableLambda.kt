/*
 * A Boolean-typed lambda whose invoke always throws NullPointerException and never returns.
 */
package app.ui

object UnreachableLambda : () -> Boolean {
    override operator fun invoke(): Boolean = throw NullPointerException()
}
