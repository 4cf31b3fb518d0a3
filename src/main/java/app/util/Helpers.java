package app.util;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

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
        composableWithDeepLinks(builder, route, routeArguments, Collections.emptyList(), content);
    }

    /**
     * Adds a composable destination for route that deep links also open. The content takes the
     * back stack entry only; the default transitions apply.
     */
    public static void composableWithDeepLinks(NavGraphBuilder builder, String route, List arguments, List deepLinks, Function3 content) {
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> entryContent =
                (scope, entry, composer, changed) -> {
                    content.invoke(entry, composer, changed);
                    return Unit.INSTANCE;
                };
        NavGraphBuilderKt.composable(builder, route, arguments, deepLinks, null, null, null, null, entryContent);
    }

    /** Adds a nested graph at route starting at startDestination; graph fills in its destinations. */
    public static void navigation(NavGraphBuilder builder, String startDestination, String route, List arguments, Function1 graph, int mask) {
        List graphArguments = (mask & 4) != 0 ? Collections.emptyList() : arguments;
        NavGraphBuilderKt.navigation(builder, startDestination, route, graphArguments, Collections.emptyList(), null, null, null, null, graph);
    }
}
