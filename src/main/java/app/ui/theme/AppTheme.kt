package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.layout.callComposable

/** The custom typography in effect; a default CustomTypography() unless a theme provides another. */
val LocalCustomTypography: ProvidableCompositionLocal<CustomTypography> = ContentColors.darkContentColors

/**
 * The app theme values in effect: colours, dimensions and typography, read from their locals.
 * The functions taking a Composer serve lowered callers.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val dimensions: Dimensions
        @Composable @ReadOnlyComposable get() = LocalDimensions.current

    val typography: CustomTypography
        @Composable @ReadOnlyComposable get() = LocalCustomTypography.current

    @JvmStatic
    fun colors(composer: Composer): AppColors = composer.callComposable(0) { LocalAppColors.current }

    @JvmStatic
    fun dimensions(composer: Composer): Dimensions = composer.callComposable(0) { LocalDimensions.current }

    @JvmStatic
    fun typography(composer: Composer): CustomTypography = composer.callComposable(0) { LocalCustomTypography.current }
}
