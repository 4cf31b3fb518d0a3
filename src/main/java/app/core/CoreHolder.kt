package app.core

import analytics.AnalyticsEvent
import app.analytics.AnalyticsRepository
import app.api.ApiHolder
import app.places.UpdateUserDetail
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailRequest
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailResponse

/**
 * The delegate's type depends on the constructor used, and each method casts it to the type it
 * needs, so calling a method on an instance built for another delegate throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class CoreHolder {
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor()

    fun sendEvent(event: AnalyticsEvent) {
        (delegate as AnalyticsRepository).sendEvent(event)
    }

    /**
     * Sends the given fields of the user (the others stay null, so the backend keeps them); an
     * empty phone is sent as null. The delegate is the user service with its dispatcher.
     */
    suspend fun updateUserDetail(
        emailOptIn: Boolean? = null,
        phone: String? = null,
        smsOptIn: Boolean? = null
    ): Resource<UpdateUserDetailResponse> {
        val normalizedValue = if (phone == null || phone.length == 0) null else phone
        val request = UpdateUserDetailRequest(emailOptIn = emailOptIn, phone = normalizedValue, smsOptIn = smsOptIn)
        val apiHolder = delegate as ApiHolder
        return withContext(apiHolder.dispatcher) { UpdateUserDetail(apiHolder, request).invoke() }
    }
}
