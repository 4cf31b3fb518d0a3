package app.places

import app.api.ApiHolder
import se.st1.st1mobility.core.data.model.analytics.EventRequest

class SendEvent(
    private val api: ApiHolder,
    private val event: EventRequest,
) {
    /**
     * EventSender calls this inside withContext(service.dispatcher), so it does not switch
     * dispatcher itself.
     */
    suspend operator fun invoke() =
        api
            .sendEvent(event)
}
