/*
 * Holds a shared lambda that takes no arguments and does nothing.
 */
package app.ui.settings

internal val UnitLambda: () -> Unit =
    {}
