package se.st1.st1mobility.core.data.model.backendStatus

/**
 * This class represents the status of the backend.
 *
 * @property Basic The backend is "normal".
 * @property NewTOS There is a new TOS to accept.
 * @property Update An update to the app is needed.
 * @property Maintenance The backend is under maintenance, with an optional end time.
 *
 * @see BackendStatusResponse
 */
sealed class AppStatus {
    data object Basic : AppStatus()
    /**
     * getAppStatus never returns this value.
     */
    data object NewTOS : AppStatus()
    data object Update : AppStatus()
    /**
     * Null when the backend reports maintenance without a maintenance block.
     */
    data class Maintenance(val maintenanceEnd: String?) : AppStatus()
}
