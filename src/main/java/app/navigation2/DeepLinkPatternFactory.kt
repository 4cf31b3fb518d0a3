/*
 * Compiles, per invoke, kind 0's URI regex or else the MIME type regex case-insensitively; null if
 * absent.
 */
package app.navigation2

import java.util.regex.Pattern

/**
 *  深链接工厂
 */
class DeepLinkPatternFactory(val deepLink: NavDeepLink, val kind: Int)
    : () -> Any? {
    override fun invoke() = if (kind==0) deepLink.uriRegex?.let { Pattern.compile(it) }
    else deepLink.mimeTypeRegex?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
}
