package app.marketing

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager

/** Tracks [payload] as a custom event of the marketing cloud once the SDK is ready. */
class MarketingCloudRequest(private val payload: String) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.track(EventManager.customEvent(payload))
    }
}
