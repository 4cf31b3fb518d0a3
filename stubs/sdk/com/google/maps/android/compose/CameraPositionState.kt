// Stand-in for maps-compose (com.google.maps.android:maps-compose): CameraPositionState. Maps are
// not rendered; the state holds the camera position and applies camera updates to it.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** Why the camera last started to move. */
enum class CameraMoveStartedReason {
    UNKNOWN,
    NO_MOVEMENT_YET,
    GESTURE,
    API_ANIMATION,
    DEVELOPER_ANIMATION,
}

/** Holds the camera position of a map; [animate] and [move] apply a [CameraUpdate] at once. */
class CameraPositionState(
    position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f),
) {
    var isMoving: Boolean by mutableStateOf(false)
        internal set

    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        internal set

    var position: CameraPosition by mutableStateOf(position)

    init {
        CameraUpdates.install()
    }

    /** Applies [update] to the held position; no map draws the animation, so it ends at once. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        move(update)
    }

    fun move(update: CameraUpdate) {
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
        position = CameraUpdates.apply(update, position)
    }

    companion object {
        /** Saves the position (a Parcelable) so the state survives recreation. */
        val Saver: Saver<CameraPositionState, CameraPosition> = Saver(
            save = { it.position },
            restore = { CameraPositionState(it) },
        )
    }
}

@Composable
inline fun rememberCameraPositionState(
    key: String? = null,
    crossinline init: CameraPositionState.() -> Unit = {},
): CameraPositionState = rememberSaveable(key = key, saver = CameraPositionState.Saver) {
    CameraPositionState().apply(init)
}
