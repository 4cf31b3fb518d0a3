// Stand-in for the marketing-cloud SDK (not served by Maven Central): the SDK object handed to
// ready listeners, with the push module and its inbox. Push is not delivered (no Firebase
// messaging); the inbox reads the backend stand-in (see InboxMessageManager).
package com.salesforce.marketingcloud.sfmcsdk

import android.os.Handler
import android.os.Looper
import com.salesforce.marketingcloud.messages.inbox.BackendInbox
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import org.json.JSONArray
import org.json.JSONObject

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

/** The push module: holds the inbox. */
interface PushModuleInterface {
    fun getInboxMessageManager(): InboxMessageManager
}

fun interface PushModuleReadyListener {
    fun ready(sdk: PushModuleInterface)
}

class SFMCSdk private constructor(baseUrl: String) {
    private val inbox = BackendInbox(baseUrl)
    private val push = object : PushModuleInterface {
        override fun getInboxMessageManager(): InboxMessageManager = inbox
    }
    private val tracked = ArrayList<String>()

    init {
        // The inbox is fetched once when the SDK starts, as the real SDK does.
        inbox.refreshInbox(null)
    }

    fun mp(listener: PushModuleReadyListener) {
        listener.ready(push)
    }

    @Synchronized
    fun track(vararg events: Event) {
        events.forEach { tracked.add(it.name()) }
    }

    /** The state of the push module, in the shape the real SDK reports it. */
    @Synchronized
    fun getSdkState(): JSONObject {
        val messages = JSONArray()
        inbox.getMessages().forEach { messages.put(JSONObject().put("id", it.id).put("read", it.read)) }
        val push = JSONObject()
            .put("initConfig", "stand-in")
            .put("initStatus", "SUCCESS")
            .put("PushMessageManager", JSONObject().put("pushEnabled", false))
            .put("RegistrationManager", JSONObject().put("registered", false))
            .put("InAppMessageManager", JSONObject().put("messages", messages))
            .put("Event", JSONObject().put("tracked", JSONArray(tracked)))
        return JSONObject().put("PUSH", push)
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val main = Handler(Looper.getMainLooper())

        /** Hands the SDK to the listener on the main thread, starting it on first use. */
        @JvmStatic
        fun requestSdk(readyListener: SFMCSdkReadyListener) {
            val sdk = synchronized(this) {
                instance ?: SFMCSdk(System.getProperty("backend.url", "http://127.0.0.1:8089/api/")).also { instance = it }
            }
            main.post { readyListener.ready(sdk) }
        }
    }
}
