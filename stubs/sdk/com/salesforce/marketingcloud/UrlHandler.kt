// Stand-in for the marketing-cloud SDK (not served by Maven Central): the handler the SDK asks for
// the PendingIntent that opens a URL of a push message or an inbox message.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context

interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}
