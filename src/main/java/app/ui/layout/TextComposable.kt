/*
 * Rebuilds a Material Text call from lowered arguments. Each default-mask bit decides whether the
 * passed argument or Text's own default is used, and the call runs in the given composer's
 * composition.
 */
package app.ui.layout

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Material Text for lowered callers: the arguments of Text in order, then the composer, the
 * changed flags and the default mask, whose set bit n leaves argument n at Text's default.
 */
object TextComposable {
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Color,
        fontSize: TextUnit,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: TextUnit,
        overflow: TextOverflow,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // given(n) is true when bit n of default is clear. With default 0x10002, bits 1 and 16 are
        // set, so modifier falls back to Modifier and style to LocalTextStyle.current, while every
        // other argument is used as passed.
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer.callComposable(changed) {
            // Bit 0, for text, is never consulted. The fallbacks are unspecified units and colour,
            // null styles, Clip, soft wrap on, unlimited lines and a minimum of one line. A null
            // modifier or style also falls back even when its bit is clear.
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) color else Color.Unspecified,
                fontSize = if (given(3)) fontSize else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = if (given(7)) letterSpacing else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign else null,
                lineHeight = if (given(10)) lineHeight else TextUnit.Unspecified,
                overflow = if (given(11)) overflow else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}
