/*
 * Puts either a marketing tile or an ad banner behind one zero-argument composable call, so both
 * kinds of content can fill the same slot type. The public constructor that is called fixes the
 * variant. The two untyped fields are cast back to their real types in invoke.
 */
package app.marketing.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.marketing.banner.AdBanner
import se.st1.st1mobility.core.model.marketing.Ad

/**
 * Re-invokes [MarketingTile] (variant 0) or [AdBanner] (variant 1) with the captured arguments.
 */
class MarketingCarouselAdapter private constructor(
    private val variant: Int,
    private val modifier: Modifier,
    private val index: Int,
    private val callback: () -> Unit,
    private val first: Any?,
    private val second: Any?
) {
    /**
     * Variant 0 stores the tile style in first and the text in second.
     */
    constructor(
        modifier: Modifier,
        index: Int,
        callback: () -> Unit,
        style: MarketingTileStyle,
        text: String
    ) : this(0, modifier, index, callback, style, text)

    /**
     * Variant 1 stores the pager state in first and the ad in second. Its parameter types differ
     * from the tile constructor's, so the two overloads stay distinct.
     */
    constructor(
        modifier: Modifier,
        state: PagerState,
        index: Int,
        ad: Ad,
        callback: () -> Unit
    ) : this(1, modifier, index, callback, state, ad)

    @Composable
    operator fun invoke() {
        // These casts hold because only the two public constructors call the private one, and each
        // pairs its variant with matching types.
        when (variant) {
            0 -> MarketingTile(modifier, index, callback, first as MarketingTileStyle, second as String)
            else -> AdBanner(modifier, first as PagerState, index, second as Ad, callback)
        }
    }
}
