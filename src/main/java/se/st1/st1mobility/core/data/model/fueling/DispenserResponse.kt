/*
 * Gson model of one dispenser, with its id, its current status and its list of grades.
 */
package se.st1.st1mobility.core.data.model.fueling

import com.google.gson.annotations.SerializedName

data class DispenserResponse(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: DispenserStatus,
    @SerializedName("grades") val grades: List<DispenserGrade>,
)
