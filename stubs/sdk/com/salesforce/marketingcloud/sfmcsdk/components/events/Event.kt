// Stand-in for the marketing-cloud SDK (not served by Maven Central): an event that the app
// tracks, and the factory of custom events.
package com.salesforce.marketingcloud.sfmcsdk.components.events

interface Event {
    fun name(): String
}

object EventManager {
    @JvmStatic
    fun customEvent(name: String): Event = object : Event {
        override fun name() = name
    }
}
