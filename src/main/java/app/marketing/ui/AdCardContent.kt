/*
 * Lays out the body of one ad card inside a pager page: a parallax image on top, then a panel with
 * the ad's title and a label row with an optional trailing icon. The pager state and page index
 * are used only to work out how far this page sits from the pager's scroll position, and that
 * distance is handed to ParallaxImage as its offset. A click anywhere on the card goes to onClick
 * through the outer column.
 */
package app.marketing.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose.ParallaxImage
import app.ui.compose.conditional
import app.ui.modifier.onCardClick
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalCustomTypography
import se.st1.st1mobility.core.model.marketing.Ad
import kotlin.math.abs

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content.
 */
@Composable
fun ColumnScope.AdCardContent(
    ad: Ad,
    onClick: () -> Unit,
    context: Context,
    pagerState: PagerState,
    page: Int,
    hideIcon: Boolean
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .onCardClick { onClick() }
    ) {
        // Distance of this page from the pager's current scroll position
        val pageOffset = (pagerState.currentPage - page).toFloat()
        // Adding the scroll fraction and taking the absolute value gives a distance in pages that
        // is 0 when this page is settled, in either scroll direction: with currentPage 3, page 2
        // and fraction 0.25, pageOffset is 1 and offset is 1.25; for page 3 with fraction -0.4 it
        // is 0.4.
        val offset = abs(pagerState.currentPageOffsetFraction + pageOffset)
        ParallaxImage(ad.imageUrl, ad.description, offset)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.surface)
                .padding(LocalDimensions.current.paddingRegular),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // Copied into a local so the null check below can smart-cast it to String, which a
            // property on another module's type would not allow; a null title adds no title line.
            val title = ad.title
            if (title != null) {
                // Long titles stop after two lines and end in an ellipsis.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalCustomTypography.current.body16Bold
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .conditional(ad.title.isNullOrBlank()) { fillMaxSize() },
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(2131820613),
                    style = LocalCustomTypography.current.body12Bold
                )
                // With hideIcon set only the label shows; otherwise an 18dp icon follows it, and
                // because padding comes after size its start padding is taken out of those 18dp.
                if (!hideIcon) {
                    Icon(
                        painter = painterResource(2131165434),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .padding(start = LocalDimensions.current.paddingSmall)
                    )
                }
            }
        }
    }
}
