package se.st1.st1mobility.core.data.model.analytics

import f6.c_2

/**
 * Both fields are var, so holders can change them after construction.
 */
data class EventResponse(
    @c_2("id") var id: String,
    @c_2("message") var message: String,
)
