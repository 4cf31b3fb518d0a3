package app.core

import analytics.AnalyticsEvent
<<<<<<< HEAD
=======
import app.analytics.AnalyticsRepository
>>>>>>> main
import app.api.ApiHolder
import app.places.UpdateUserDetail
import kotlinx.coroutines.withContext
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailRequest
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailResponse

/**
 * The delegate's type depends on the constructor used, and each method casts it to the type it
 * needs, so calling a method on an instance built for another delegate throws ClassCastException.
 * With the analytics repository as delegate it sends analytics events; with the user API's holder
 * it updates the user's details.
 */
<<<<<<< HEAD
=======
@Suppress("UNCHECKED_CAST")
>>>>>>> main
class CoreHolder {
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor()

    fun sendEvent(event: AnalyticsEvent) {
<<<<<<< HEAD
        (delegate as data.ApiHolder).track(event)
    }

    /**
     * Sends the given details; a detail left null is not changed. An empty phone number is sent
     * as null.
=======
        (delegate as AnalyticsRepository).sendEvent(event)
    }

    /**
     * Sends the given fields of the user (the others stay null, so the backend keeps them); an
     * empty phone is sent as null. The delegate is the user service with its dispatcher.
>>>>>>> main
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
