/*
 * Holds reusable Navigation DSL blocks: argument setups that mark an argument nullable and give it
 * a default, and navigate options that pop back through a fixed route.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

internal object NavArgumentBuilders {
    internal val stringArgument: NavArgumentBuilder.() -> Unit = {
        nullable = true
        defaultValue = ""
    }

    internal val optionalStringArgument: NavArgumentBuilder.() -> Unit = {
        nullable = true
        defaultValue = ""
    }

    internal val popUpToBuilder: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /**
     * Because the pop is inclusive, fill_information_route itself is also removed from the back
     * stack.
     */
    internal val fillInformationNavigation: NavOptionsBuilder.() -> Unit = {
        popUpTo("fill_information_route", popUpToBuilder)
    }
}
