package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * One app colour scheme (Colors.lightScheme, Colors.darkScheme), read through LocalAppColors.
 * Slots are positional: the schemes pass every colour in this order. Java reads each colour as
 * its raw long through the plain getter.
 */
@Immutable
class AppColors(
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getOnPrimary") val onPrimary: Color,
    @get:JvmName("getBrandGreen") val brandGreen: Color,
    @get:JvmName("getShadow") val shadow: Color,
    @get:JvmName("getIconBackground") val iconBackground: Color,
    @get:JvmName("getContentColor") val contentColor: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getPink80") val pink80: Color,
    @get:JvmName("getPink40") val pink40: Color,
    @get:JvmName("getYellow50") val yellow50: Color,
    @get:JvmName("getYellow100") val yellow100: Color,
    @get:JvmName("getYellow200") val yellow200: Color,
    @get:JvmName("getYellow300") val yellow300: Color,
    @get:JvmName("getYellow400") val yellow400: Color,
    @get:JvmName("getYellow500") val yellow500: Color,
    @get:JvmName("getYellow600") val yellow600: Color,
    @get:JvmName("getYellow700") val yellow700: Color,
    @get:JvmName("getRed50") val red50: Color,
    @get:JvmName("getRed100") val red100: Color,
    @get:JvmName("getRed300") val red300: Color,
    @get:JvmName("getError") val error: Color,
    @get:JvmName("getRed700") val red700: Color,
    @get:JvmName("getGrey50") val grey50: Color,
    @get:JvmName("getGrey100") val grey100: Color,
    @get:JvmName("getGrey200") val grey200: Color,
    @get:JvmName("getGrey300") val grey300: Color,
    @get:JvmName("getGrey400") val grey400: Color,
    @get:JvmName("getGrey500") val grey500: Color,
    @get:JvmName("getGrey600") val grey600: Color,
    @get:JvmName("getGrey700") val grey700: Color,
    @get:JvmName("getBlue50") val blue50: Color,
    @get:JvmName("getBlue100") val blue100: Color,
    @get:JvmName("getBlue300") val blue300: Color,
    @get:JvmName("getBlue500") val blue500: Color,
    @get:JvmName("getBlue700") val blue700: Color,
    @get:JvmName("getGreen50") val green50: Color,
    @get:JvmName("getGreen100") val green100: Color,
    @get:JvmName("getGreen300") val green300: Color,
    @get:JvmName("getGreen500") val green500: Color,
    @get:JvmName("getGreen700") val green700: Color,
    @get:JvmName("getBeige") val beige: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getDivider") val divider: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getFieldColor") val fieldColor: Color,
    @get:JvmName("getSelectedBackground") val selectedBackground: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getIconTint") val iconTint: Color,
    @get:JvmName("getInactiveIconTint") val inactiveIconTint: Color,
    @get:JvmName("getHandleColor") val handleColor: Color,
    @get:JvmName("getLabelColor") val labelColor: Color,
    @get:JvmName("getTint") val tint: Color,
)
