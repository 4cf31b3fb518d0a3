// Stand-in for maps-compose (com.google.maps.android:maps-compose): GoogleMap and Marker. Maps are
// not rendered: GoogleMap draws an empty Box and runs its content; a marker only holds its state.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    content: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier) {
        content?.invoke()
    }
}

/** Position of a marker. */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun Marker(
    state: MarkerState = MarkerState(),
    icon: BitmapDescriptor? = null,
) {
}

/**
 * Runs [block] with the map's GoogleMap whenever [key1] changes. Maps are not rendered here, so
 * there is no GoogleMap and the block never runs.
 */
@Composable
fun MapEffect(key1: Any?, block: suspend kotlinx.coroutines.CoroutineScope.(com.google.android.gms.maps.GoogleMap) -> Unit) {
}
