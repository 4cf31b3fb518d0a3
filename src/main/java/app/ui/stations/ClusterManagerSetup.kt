package app.ui.stations

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.delegates.EventForwarder
import app.map.ClusterMarker
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.MapEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The same stations list goes to MapEffect and to the ClusterManagerSetup effect, so both see one list;
 * the trailing argument is always null here.
 */
fun ClusterManagerSetup(
    stations: List<ClusterMarker>,
    context: Context,
    currentIndex: Float,
    agentDisplayName: Float,
    modifier: Boolean,
    targetList: MutableState<ClusterManager<ClusterMarker>?>,
    clusterController: EventForwarder,
    wLabel: (Any?) -> Unit,
): @Composable () -> Unit = {
    MapEffect(
        stations,
        ClusterManagerSetup(
            context,
            currentIndex,
            agentDisplayName,
            stations,
            modifier,
            targetList,
            clusterController,
            wLabel,
            null,
        ) as suspend CoroutineScope.(GoogleMap) -> Unit,
    )
}
