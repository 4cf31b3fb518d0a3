// Stand-in for the marketing-cloud SDK (not served by Maven Central): one message of the inbox.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

class InboxMessage(
    @get:JvmName("id") val id: String,
    @get:JvmName("title") val title: String?,
    @get:JvmName("subject") val subject: String?,
    @get:JvmName("alert") val alert: String?,
    @get:JvmName("url") val url: String?,
    @get:JvmName("sendDateUtc") val sendDateUtc: Date?,
    read: Boolean,
) {
    @get:JvmName("read")
    var read: Boolean = read
        internal set

    @get:JvmName("deleted")
    var deleted: Boolean = false
        internal set
}
