package app.home

import android.util.Log
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The marketing cloud SDK as the app uses it: its inbox, known once the SDK is ready, and the
 * results of inbox refreshes.
 */
class MarketingCloudRepository {

    /** Null until the SDK's push module is ready. */
    @JvmField
    var inboxMessageManager: InboxMessageManager? = null

    private val ready = CompletableDeferred<InboxMessageManager>()

    private val refreshes = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Whether each inbox refresh succeeded. */
    val events: SharedFlow<Boolean> = refreshes.asSharedFlow()

    init {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                val manager = push.getInboxMessageManager()
                inboxMessageManager = manager
                ready.complete(manager)
                refreshInbox()
            }
        }
    }

    /** The inbox, once the SDK is ready. */
    suspend fun inbox(): InboxMessageManager = ready.await()

    /** Fetches the inbox again; [events] tells how it went. */
    fun refreshInbox() {
        inboxMessageManager?.refreshInbox { refreshed ->
            Log.d(TAG, "Inbox refreshed: $refreshed")
            refreshes.tryEmit(refreshed)
        }
    }

    companion object {
        const val TAG = "MarketingCloudRepository"
    }
}
