/*
 * Holds the app's two fixed colour schemes and the composition local through which the screens
 * read the one in effect. Each scheme is an AppColors built positionally, so each value lands in
 * the slot at its position in the constructor; inserting, removing or reordering a slot shifts
 * every colour after it in both lists. LocalAppColors gives lightScheme wherever no theme provides
 * a scheme, and AppTheme.colors and its Composer-taking overload read it. Because the local is a
 * staticCompositionLocalOf, providing a different scheme recomposes the whole subtree under the
 * provider rather than only the readers.
 */
package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Both schemes must keep one value for each AppColors slot in the same order; the two lists share
 * most entries and differ only in the slots listed on darkScheme.
 */
object Colors {
    /**
     * A static field for Java callers. Its contentColor slot (sixth) and its last slot, tint, are
     * Color.Unspecified. From the surface slot (42nd) onward, light uses light greys and
     * 0xFF706F6E where dark uses 0xFF171717, 0xFF3C3B3A, 0xFFB3B2AF or white. Divider,
     * selectedBackground and accent are the same in both schemes.
     */
    @JvmField
    val lightScheme = AppColors(
            Color(0xFF222222L),
            Color(0xFFFFFFFFL),
            Color(0xFF9ABB91L),
            Color(0x33222222),
            Color.Transparent,
            Color.Unspecified,
            Color(0xFFFFFFFFL),
            Color(0xFFEFB8C8L),
            Color(0xFF7D5260L),
            Color(0xFFFFF5CEL),
            Color(0xFFFFEA9FL),
            Color(0xFFFFE067L),
            Color(0xFFFBB913L),
            Color(0xFFFFCA00L),
            Color(0xFFFFC000L),
            Color(0xFFFFB400L),
            Color(0xFFFFAA00L),
            Color(0xFFFFF9F7L),
            Color(0xFFFFCEC4L),
            Color(0xFFFF4C2CL),
            Color(0xFFE4031FL),
            Color(0xFFB40218L),
            Color(0xFFF7F7F7L),
            Color(0xFFE6E5E3L),
            Color(0xFFD4D2CFL),
            Color(0xFFB3B2AFL),
            Color(0xFF8F8E8CL),
            Color(0xFF706F6EL),
            Color(0xFF555553L),
            Color(0xFF3C3B3AL),
            Color(0xFFF4FBFEL),
            Color(0xFFB9DFF1L),
            Color(0xFF51A7D7L),
            Color(0xFF0080C8L),
            Color(0xFF00659EL),
            Color(0xFFFBFDF4L),
            Color(0xFFC8DF89L),
            Color(0xFF96C11EL),
            Color(0xFF009640L),
            Color(0xFF006D2EL),
            Color(0xFFF6EBD2L),
            Color(0xFFF7F7F7L),
            Color(0xFFE5E4E2L),
            Color(0xFF706F6EL),
            Color(0xFFE6E5E3L),
            Color(0xFFF4FBFEL),
            Color(0xFF0080C8L),
            Color(0xFFE6E5E3L),
            Color(0xFF706F6EL),
            Color(0xFF706F6EL),
            Color(0xFFE6E5E3L),
            Color(0xFF706F6EL),
            Color.Unspecified,
    )

    /**
     * Matches lightScheme position by position except where dark needs other values. The first two
     * entries are swapped, the seventh is 0xFF222222 instead of white, and most trailing entries
     * change. That includes the last colour slot, which is white here where lightScheme passes
     * Color.Unspecified.
     */
    @JvmField
    val darkScheme = AppColors(
            Color(0xFFFFFFFFL),
            Color(0xFF222222L),
            Color(0xFF9ABB91L),
            Color(0x33222222),
            Color.Transparent,
            Color.Unspecified,
            Color(0xFF222222L),
            Color(0xFFEFB8C8L),
            Color(0xFF7D5260L),
            Color(0xFFFFF5CEL),
            Color(0xFFFFEA9FL),
            Color(0xFFFFE067L),
            Color(0xFFFBB913L),
            Color(0xFFFFCA00L),
            Color(0xFFFFC000L),
            Color(0xFFFFB400L),
            Color(0xFFFFAA00L),
            Color(0xFFFFF9F7L),
            Color(0xFFFFCEC4L),
            Color(0xFFFF4C2CL),
            Color(0xFFE4031FL),
            Color(0xFFB40218L),
            Color(0xFFF7F7F7L),
            Color(0xFFE6E5E3L),
            Color(0xFFD4D2CFL),
            Color(0xFFB3B2AFL),
            Color(0xFF8F8E8CL),
            Color(0xFF706F6EL),
            Color(0xFF555553L),
            Color(0xFF3C3B3AL),
            Color(0xFFF4FBFEL),
            Color(0xFFB9DFF1L),
            Color(0xFF51A7D7L),
            Color(0xFF0080C8L),
            Color(0xFF00659EL),
            Color(0xFFFBFDF4L),
            Color(0xFFC8DF89L),
            Color(0xFF96C11EL),
            Color(0xFF009640L),
            Color(0xFF006D2EL),
            Color(0xFFF6EBD2L),
            Color(0xFF171717L),
            Color(0xFFE5E4E2L),
            Color(0xFFB3B2AFL),
            Color(0xFF3C3B3AL),
            Color(0xFFF4FBFEL),
            Color(0xFF0080C8L),
            Color(0xFFB3B2AFL),
            Color(0xFFFFFFFFL),
            Color(0xFFB3B2AFL),
            Color(0xFFFFFFFFL),
            Color(0xFFB3B2AFL),
            Color(0xFFFFFFFFL),
    )

}

/** The app colours in effect; lightScheme unless a theme provides another. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { Colors.lightScheme }

