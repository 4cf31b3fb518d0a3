package app.util;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The navigation graph's destination helpers in the form the graph lambda calls them: a bit set in
 * mask leaves that parameter at its default, as a call that names only some parameters does (for
 * a destination 2 = arguments and 4 = deep links; for a nested graph 4 = arguments and 8 = deep
 * links). Deep links are given only through composableWithDeepLinks.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Adds a composable destination for route; content draws it for its back stack entry. */
    public static void composable(NavGraphBuilder builder, String route, List arguments, Function3 content, int mask) {
        List routeArguments = (mask & 2) != 0 ? Collections.emptyList() : arguments;
        NavGraphBuilderKt.composable(builder, route, routeArguments, Collections.emptyList(), content);
    }

    /** Adds a composable destination for route that deep links also open. */
    public static void composableWithDeepLinks(NavGraphBuilder builder, String route, List arguments, List deepLinks, Function3 content) {
        NavGraphBuilderKt.composable(builder, route, arguments, deepLinks, content);
    }

    /** Adds a nested graph at route starting at startDestination; graph fills in its destinations. */
    public static void navigation(NavGraphBuilder builder, String startDestination, String route, List arguments, Function1 graph, int mask) {
        List graphArguments = (mask & 4) != 0 ? Collections.emptyList() : arguments;
        NavGraphBuilderKt.navigation(builder, startDestination, route, graphArguments, Collections.emptyList(), graph);
    }
}
