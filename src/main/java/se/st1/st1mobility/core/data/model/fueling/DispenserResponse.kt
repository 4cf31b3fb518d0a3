package se.st1.st1mobility.core.data.model.fueling

import f6.c_2

/**
 * Every field is required and non-null, though grades may be empty.
 */
data class DispenserResponse(
    @c_2("id") val id: String,
    @c_2("status") val status: DispenserStatus,
    @c_2("grades") val grades: List<DispenserGrade>,
)
