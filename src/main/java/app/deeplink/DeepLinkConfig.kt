package app.deeplink

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Configures a deep link of the navigation graph; kind 28 is the link of the e-mail confirmation
 * screen: scheme://email_sent_route with the processId and otp arguments as query parameters.
 */
class DeepLinkConfig(
    private val scheme: String,
    private val kind: Int
) : (NavDeepLinkDslBuilder) -> Unit {

    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "$scheme://email_sent_route?processId={processId}&otp={otp}"
    }
}
