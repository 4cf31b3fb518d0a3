/*
 * Holds the app's font families and the Material 3 Typography that is built from them, plus two
 * builders that let Java callers make a TextStyle or SpanStyle with a bit mask for the arguments
 * to leave at their defaults. The families and the typography are fields that are set once, when
 * the object is first used, and are then only read. The builders use none of that state: each
 * argument is either passed through or replaced by its default when the caller sets its bit.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TypographyDefaults {
    /**
     * A family of one font resource with no weight given, so requests for any other weight fall
     * back to that one font.
     */
    @JvmField
    val titleTextStyle: FontFamily = FontFamily(listOf(Font(2131230720)))
    /**
     * Assigned in init, which runs after titleTextStyle's initializer because it is declared
     * later.
     */
    @JvmField
    val bodyTextStyle: FontFamily
    /**
     * Roles that the init block does not pass, such as the display, headline and label styles,
     * keep Material 3's own default styles.
     */
    @JvmField
    val typography: Typography

    init {
        // The body family has one font resource per weight, from Bold down to Normal. A requested
        // weight with no entry of its own, such as Light, is matched to the nearest of these four.
        val items = arrayOf(Font(2131230721, FontWeight.Bold), Font(2131230722, FontWeight.SemiBold), Font(2131230723, FontWeight.Medium), Font(2131230724, FontWeight.Normal))
        bodyTextStyle = FontFamily(items.toList())
        // This is the only style here that sets a font family and a letter spacing; the other
        // styles leave the family unset. It fills bodyLarge.
        val titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, letterSpacing = 0.5.sp, lineHeight = 24.sp)
        val bodyMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle(0), lineHeight = 24.sp)
        // Fills bodySmall: 14 sp text on a 20 sp line.
        val displaySmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
        // Fills titleLarge: the largest style here, 24 sp SemiBold text on a 32 sp line.
        val titleSmall = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp)
        // Fills titleMedium: 20 sp SemiBold text with a 24 sp line height, so the lines are
        // tighter than in the 24/32 title.
        val labelMedium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
        // Typography takes its styles by role, so these arguments, and not the local variable
        // names, decide which role each style fills.
        typography = Typography(titleLarge = titleSmall, titleMedium = labelMedium, titleSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp), bodyLarge = titleMedium, bodyMedium = bodyMedium, bodySmall = displaySmall)
    }

    /**
     * TextStyle for Java callers, which pass raw values and a mask: a set bit leaves that argument
     * at TextStyle's default (bit 0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily,
     * 7 letterSpacing, 12 textDecoration, 17 lineHeight, 19 platformStyle).
     */
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textDecoration: TextDecoration?,
        lineHeight: TextUnit,
        platformStyle: PlatformTextStyle?,
        mask: Int,
    ): TextStyle = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color,
        fontSize = if (mask and (1 shl 1) != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (mask and (1 shl 2) != 0) null else fontWeight,
        fontStyle = if (mask and (1 shl 3) != 0) null else fontStyle,
        fontFamily = if (mask and (1 shl 5) != 0) null else fontFamily,
        letterSpacing = if (mask and (1 shl 7) != 0) TextUnit.Unspecified else letterSpacing,
        textDecoration = if (mask and (1 shl 12) != 0) null else textDecoration,
        lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
        platformStyle = if (mask and (1 shl 19) != 0) null else platformStyle,
    )

    /**
     * SpanStyle for Java callers: its first fourteen arguments in order, and a mask whose set bits
     * leave the argument at the same position at its default.
     */
    @JvmStatic
    @JvmName("spanStyle")
    fun spanStyle(
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: TextUnit,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Color,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        mask: Int,
    ): SpanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color,
        fontSize = if (mask and (1 shl 1) != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (mask and (1 shl 2) != 0) null else fontWeight,
        fontStyle = if (mask and (1 shl 3) != 0) null else fontStyle,
        fontSynthesis = if (mask and (1 shl 4) != 0) null else fontSynthesis,
        fontFamily = if (mask and (1 shl 5) != 0) null else fontFamily,
        fontFeatureSettings = if (mask and (1 shl 6) != 0) null else fontFeatureSettings,
        letterSpacing = if (mask and (1 shl 7) != 0) TextUnit.Unspecified else letterSpacing,
        baselineShift = if (mask and (1 shl 8) != 0) null else baselineShift,
        textGeometricTransform = if (mask and (1 shl 9) != 0) null else textGeometricTransform,
        localeList = if (mask and (1 shl 10) != 0) null else localeList,
        background = if (mask and (1 shl 11) != 0) Color.Unspecified else background,
        textDecoration = if (mask and (1 shl 12) != 0) null else textDecoration,
        shadow = if (mask and (1 shl 13) != 0) null else shadow,
    )
}
