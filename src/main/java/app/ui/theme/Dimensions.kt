package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed set of theme measurements. Every field is final with a constant initializer, so instances
 * built here hold identical values, yet equals and hashCode still compare field by field. Java
 * reads each as a float (Dp) through its plain getter.
 */
@Immutable
data class Dimensions(
    @get:JvmName("getPaddingSuperSmall") val paddingSuperSmall: Dp = 2.dp,
    @get:JvmName("getPaddingExtraSmall") val paddingExtraSmall: Dp = 4.dp,
    @get:JvmName("getPaddingSmall") val paddingSmall: Dp = 8.dp,
    @get:JvmName("getPaddingMedium") val paddingMedium: Dp = 12.dp,
    @get:JvmName("getPaddingRegular") val paddingRegular: Dp = 16.dp,
    @get:JvmName("getPaddingLarge") val paddingLarge: Dp = 24.dp,
    @get:JvmName("getPaddingExtraLarge") val paddingExtraLarge: Dp = 32.dp,
    @get:JvmName("getPaddingXXLarge") val paddingXXLarge: Dp = 40.dp,
    @get:JvmName("getShadowElevation") val shadowElevation: Dp = 8.dp,
    @get:JvmName("getButtonHeight") val buttonHeight: Dp = 48.dp,
    @get:JvmName("getButtonHeightSmall") val buttonHeightSmall: Dp = 36.dp,
    @get:JvmName("getTextFieldHeight") val textFieldHeight: Dp = 56.dp,
    @get:JvmName("getTextFieldBorderSize") val textFieldBorderSize: Dp = 6.dp,
    @get:JvmName("getCarouselImageHeight") val carouselImageHeight: Dp = 164.dp,
    @get:JvmName("getCarouselImageLargeHeight") val carouselImageLargeHeight: Dp = 272.dp,
    @get:JvmName("getListRowHeight") val listRowHeight: Dp = 64.dp,
    @get:JvmName("getListIconContainerSize") val listIconContainerSize: Dp = 48.dp,
    @get:JvmName("getBuyCarWashCardHeight") val buyCarWashCardHeight: Dp = 164.dp,
    @get:JvmName("getBorderRadius") val borderRadius: Dp = 8.dp,
    @get:JvmName("getDividerThickness") val dividerThickness: Dp = 1.dp,
    @get:JvmName("getMarkerSize") val markerSize: Dp = 40.dp,
    @get:JvmName("getIconSize") val iconSize: Dp = 24.dp,
    @get:JvmName("getIconSizeSmall") val iconSizeSmall: Dp = 16.dp,
)

/** The dimensions in effect; a default Dimensions() unless a theme provides another. */
val LocalDimensions: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions() }
