/*
 * Builds a suspending block that animates the map camera to the state's current location and zoom,
 * with tilt and bearing at zero, over zoomDuration milliseconds. The calling coroutine stays busy
 * until the animation stops.
 */
package app.ui.stations

import app.station.ui2.StationUiState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

fun moveCamera(
    cameraPositionState: CameraPositionState,
    cameraTarget: StationUiState,
): suspend CoroutineScope.() -> Unit = {
    val target: LatLng = cameraTarget.currentLocation
    cameraPositionState.animate(
        CameraUpdateFactory.newCameraPosition(CameraPosition(target, cameraTarget.zoom, 0.0f, 0.0f)),
        cameraTarget.zoomDuration,
    )
}
