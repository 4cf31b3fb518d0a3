// Stand-in for the marketing-cloud SDK (not served by Maven Central): the inbox. Its messages are
// those the backend stand-in serves under marketing-cloud/v1/inbox (base URL: system property
// backend.url); reads and deletions are sent back there.
package com.salesforce.marketingcloud.messages.inbox

import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

interface InboxMessageManager {
    /** Messages held by the inbox, deleted ones left out. */
    fun getMessages(): List<InboxMessage>

    fun getUnreadMessageCount(): Int

    fun setMessageRead(message: InboxMessage)

    fun deleteMessage(message: InboxMessage)

    /** Fetches the inbox again; the listener hears on the main thread whether that succeeded. */
    fun refreshInbox(listener: InboxRefreshListener?): Boolean

    fun interface InboxRefreshListener {
        fun onRefreshComplete(successful: Boolean)
    }
}

internal class BackendInbox(private val baseUrl: String) : InboxMessageManager {
    private val messages = ArrayList<InboxMessage>()
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "inbox").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    @Synchronized
    override fun getMessages(): List<InboxMessage> = messages.filter { !it.deleted }

    override fun getUnreadMessageCount(): Int = getMessages().count { !it.read }

    override fun setMessageRead(message: InboxMessage) {
        message.read = true
        executor.execute { call("POST", "inbox/${message.id}/read") }
    }

    override fun deleteMessage(message: InboxMessage) {
        message.deleted = true
        executor.execute { call("DELETE", "inbox/${message.id}") }
    }

    override fun refreshInbox(listener: InboxMessageManager.InboxRefreshListener?): Boolean {
        executor.execute {
            val body = call("GET", "inbox")
            if (body != null) {
                val list = JSONObject(body).getJSONArray("messages")
                val fetched = (0 until list.length()).map { parse(list.getJSONObject(it)) }
                synchronized(this) {
                    messages.clear()
                    messages.addAll(fetched)
                }
            }
            if (listener != null) main.post { listener.onRefreshComplete(body != null) }
        }
        return true
    }

    private fun parse(json: JSONObject): InboxMessage {
        val date = json.optString("sendDateUtc").takeIf { it.isNotEmpty() }?.let { text ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(text.take(19))
        }
        fun text(name: String) = if (json.isNull(name)) null else json.optString(name)
        return InboxMessage(
            json.getString("id"), text("title"), text("subject"), text("alert"), text("url"), date,
            json.optBoolean("read"),
        )
    }

    /** Sends one request to the inbox; the answer's body, or null when it fails. */
    private fun call(method: String, path: String): String? = try {
        val connection = URL(baseUrl + "marketing-cloud/v1/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        try {
            if (connection.responseCode / 100 == 2) connection.inputStream.bufferedReader().readText() else null
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Log.w("InboxMessageManager", "$method $path failed", e)
        null
    }
}
