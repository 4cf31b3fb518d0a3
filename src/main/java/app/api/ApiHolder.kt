package app.api

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds one Retrofit service and the dispatcher its calls run on. Callers cast service to the API
 * interface they need (UserApi, ActivityEventApi ...).
 */
class ApiHolder(
    val service: Any,
    val dispatcher: CoroutineDispatcher
)
