package app.ui.stations

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.clustering.ClusterController
import app.ui.layout.ComposeHelpers
import se.st1.st1mobility.core.data.model.station.Station

/**
 * The same stations list goes to stationsEffect and to ClusterManagerUpdate, so both see one list;
 * the trailing argument is always null here.
 */
fun ClusterManagerSetup(
    stations: List<Station>,
    context: Context,
    currentIndex: Float,
    agentDisplayName: Float,
    modifier: Boolean,
    targetList: MutableState<Station?>,
    clusterController: ClusterController,
    wLabel: (Int) -> String,
): @Composable () -> Unit = {
    ComposeHelpers.stationsEffect(
        stations,
        ClusterManagerUpdate(
            context,
            currentIndex,
            agentDisplayName,
            stations,
            modifier,
            targetList,
            clusterController,
            wLabel,
            null,
        ),
    )
}
