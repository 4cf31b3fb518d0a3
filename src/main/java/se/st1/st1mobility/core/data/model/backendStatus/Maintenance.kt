package se.st1.st1mobility.core.data.model.backendStatus

import f6.c_2

/**
 * This class represents maintenance information.
 *
 * @property start when the maintenance started.
 * @property end when the maintenance will end.
 * @property reason why the maintenance is needed.
 *
 * @see BackendStatusResponse
 */
data class Maintenance(
    @c_2("id") var id: String,
    @c_2("start") var start: String,
    @c_2("end") var end: String,
    @c_2("reason") var reason: String,
)
