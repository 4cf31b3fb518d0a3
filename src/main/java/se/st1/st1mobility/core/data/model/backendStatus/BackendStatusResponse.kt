package se.st1.st1mobility.core.data.model.backendStatus

import com.google.gson.annotations.SerializedName

/**
 * This class represents a backend response.
 *
 * @property updateNeeded if an update is required.
 * @property minimumVersion what version is required.
 * @property underMaintenance whether backend is presently under maintenance.
 * @property maintenance information about the maintenance.
 *
 * @see AppStatus
 */
data class BackendStatusResponse(
    @SerializedName("updateNeeded") var updateNeeded: Boolean = false,
    @SerializedName("minimumVersion") var minimumVersion: String,
    @SerializedName("underMaintenance") var underMaintenance: Boolean = false,
    @SerializedName("maintenance") var maintenance: Maintenance? = null,
) {
    /**
     * Order matters: a required update wins over maintenance, so both flags true yields Update.
     * minimumVersion is not consulted, and both flags false give Basic.
     */
    fun getAppStatus(): AppStatus {
        return when {
            updateNeeded -> AppStatus.Update
            underMaintenance -> AppStatus.Maintenance(maintenance?.end)
            else -> AppStatus.Basic
        }
    }
}
