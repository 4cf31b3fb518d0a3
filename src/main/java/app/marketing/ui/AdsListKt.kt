/*
 * Turns an ad resource into a swipeable carousel. A successful, non-empty list becomes a
 * horizontal pager of AdBanner cards with one indicator dot per ad, an empty list or a failure
 * shows a retry view instead, and any other state leaves the padded column empty. The pager state
 * drives both the dots and view tracking, since its current page feeds a snapshotFlow collected by
 * PromotionViewTracker. Tapping a banner first forwards a select_promotion Carousel event with the
 * ad's id and title, then passes the tapped Ad to onItemClick.
 */
package app.marketing.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import analytics.Carousel
import app.delegates.LocalEventForwarder
import app.marketing.banner.AdBanner
import app.ui.common.ShowRetry
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.marketing.Ad

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowAds(
    items: Resource<*>,
    onItemClick: (callbackData: Any) -> Unit,
    onRetry: () -> Unit,
    isDataFetching: Boolean = false
) {
    // Read once here and shared by the view tracker and the click handler below.
    val eventForwarder = LocalEventForwarder.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalDimensions.current.paddingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (items is Resource.Success) {

            // Precondition: a Success must hold a List of Ad; the cast is unchecked, so a list
            // with other element types only fails when an element is read.
            @Suppress("UNCHECKED_CAST")
            val ads = items.data as List<Ad>
            // Remembered across recompositions; the page count is a lambda, so the pager reads the
            // list size whenever it asks.
            val state = rememberPagerState(pageCount = { ads.size })

            // An empty success is treated like a failure and shows the retry view.
            if (ads.isEmpty()) {

                ShowRetry(onRetry = onRetry, isDataFetching)

            } else {

                // Keyed on the pager state, so collection runs once per state object. snapshotFlow
                // emits the first page and then each change of page to PromotionViewTracker.
                LaunchedEffect(state) {
                    snapshotFlow { state.currentPage }
                        .collect(PromotionViewTracker(eventForwarder, items))
                }

                Column(modifier = Modifier.fillMaxWidth()) {

                    // Composes two pages beyond the visible ones on each side, so neighbouring
                    // banners are already laid out when they scroll in.
                    HorizontalPager(
                        state = state,
                        beyondViewportPageCount = 2
                    ) { pg ->

                        AdBanner(
                            modifier = Modifier.height(272.dp),
                            pagerState = state,
                            pageIndex = pg,
                            ad = ads[pg],
                            onCardAction = {
                                eventForwarder.forward(
                                    Carousel(
                                        "select_promotion",
                                        ads[pg].adId,
                                        ads[pg].title ?: ""
                                    )
                                )
                                onItemClick(ads[pg])
                            },
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalDimensions.current.paddingMedium),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {

                        // One dot per ad; only the dot whose index equals the current page takes
                        // the primary text colour, so with five ads on page 2 the third dot is
                        // highlighted.
                        ads.forEachIndexed { index, _ ->
                            val color = if (state.currentPage != index) {
                                LocalAppColors.current.divider
                            } else {
                                LocalAppColors.current.textPrimary
                            }
                            // Padding comes before size, so each dot is 8dp wide with 1dp of space
                            // on each side, and clip and background cover only the 8dp.
                            Box(
                                modifier = Modifier
                                    .padding(1.dp)
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(color)
                            )
                        }

                    }
                }

            }

        } else if (items is Resource.Failure) {
            // A failure shows the same retry view; loading or any other state draws nothing inside
            // the column.
            ShowRetry(onRetry = onRetry, isDataFetching)
        }
    }

}
