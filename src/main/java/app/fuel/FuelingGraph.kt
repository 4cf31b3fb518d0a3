package app.fuel

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import app.ui.navigation.EMPTY_STRING_ARG
import app.util.Helpers

/**
 * Fills the fueling graph (fueling_graph/{stationId}, started at fueling_pumps/{stationId}): the
 * pumps of the station, the progress of a fueling and its delivery note. The placeholders carry the
 * names the view models read from their saved state (stationId, fuelingProcessId, fuelingState).
 * kind is the case number the graph builder had in the navigation lambdas (25); onBack leaves the
 * pump screen.
 */
class FuelingGraph(
    private val kind: Int,
    private val onBack: () -> Unit,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        Helpers.composable(
            graph,
            "fueling_pumps/{stationId}",
            listOf(navArgument("stationId", EMPTY_STRING_ARG)),
            composableLambdaInstance(-1436118350, true, FuelingScreen(navController, onBack, 0)),
            4
        )
        Helpers.composable(
            graph,
            "fueling_progress/{fuelingProcessId}/{fuelingState}",
            listOf(navArgument("fuelingProcessId", EMPTY_STRING_ARG), navArgument("fuelingState", EMPTY_STRING_ARG)),
            composableLambdaInstance(-1549728845, true, FuelingScreen(navController, onBack, 1)),
            4
        )
        Helpers.composable(
            graph,
            "fueling_delivery_note/{fuelingProcessId}",
            listOf(navArgument("fuelingProcessId", EMPTY_STRING_ARG)),
            composableLambdaInstance(-1663339340, true, FuelingScreen(navController, onBack, 2)),
            4
        )
    }
}
