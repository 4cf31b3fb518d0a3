package app.compose.lambdas

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Density's Dp conversions for the Java zoom jobs (MapZoomUpdateJob, CountryZoomUpdateJob): a Dp
 * goes in as its raw float value and comes out boxed, since Compose's own JVM names for these
 * (toPx-0680j_4, toDp-u2uoSUM, Dp.box-impl) carry a '-' that Java can't name.
 */
object DensityUnits {
    /** [dp] in pixels of [density]. */
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

    /** [px] pixels of [density] as a Dp; the nullable type hands Java the boxed Dp a MutableState holds. */
    @JvmStatic
    @JvmName("toDp")
    fun toDp(density: Density, px: Int): Dp? = with(density) { px.toDp() }
}
