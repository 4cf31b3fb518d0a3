/*
 * Draws one ad as a full-width card and leaves its inner layout to AdCardContent, passing along
 * the pager state and this page's index.
 */
package app.marketing.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.marketing.ui.AdCardContent
import se.st1.st1mobility.core.model.marketing.Ad

/** One page of the ads pager: a card with the ad's content; a click runs [onCardAction]. */
@Composable
fun AdBanner(
    modifier: Modifier,
    pagerState: PagerState,
    pageIndex: Int,
    ad: Ad,
    onCardAction: () -> Unit,
) {
    // The ad id in the test tag lets UI tests find each page's card separately.
    Card(modifier = modifier.fillMaxWidth().testTag("AdBanner_${ad.adId}")) {
        Column {
            // hideIcon is true exactly when the ad has no url; the current Android context is
            // passed in as well.
            AdCardContent(ad, onCardAction, LocalContext.current, pagerState, pageIndex, hideIcon = ad.url == null)
        }
    }
}
