/*
 * Acts as a three-argument function whose behaviour is fixed by the constructor used. Kind 0 reads
 * the composer from second and ignores first and third. It returns a modifier from
 * androidx.compose.foundation.a_2.h, built from a remembered interaction source, the
 * ClickIndication read from ClickIndicationLocals.localClickIndication, and the stored fields.
 * Kind 1 takes first as the inner text field, second as the composer and third as flags. It calls
 * Z3_2.a.b with placeholder, padding from Dimensions and two content lambdas, then returns Unit.
 */
package app.ui2

import K.Z3_2
import app.ui.compose.InteractionSources
import app.ui.theme.Dimensions
import app.ui.theme.ShapeDefaults
import app.ui4.AppContentLambda
import kotlin.jvm.internal.Lambda

class TextFieldDecoratorLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val placeholder: String?
    val singleLine: Boolean
    /**
     * Holds a nullable y0.g_2 in kind 0 but a v.m_2 in kind 1, where invoke uses it as the
     * interaction source; trailingIcon likewise holds a Function0 or a D.e_2.
     */
    val textFieldColors: Any?
    val trailingIcon: Any?

    constructor(
        placeholder: String?,
        singleLine: Boolean,
        textFieldColors: v.m_2,
        trailingIcon: D.e_2
    ) : super(3) {
        // Placeholder-first order selects kind 1; the singleLine-first constructor below selects
        // kind 0.
        this.kind = 1
        this.placeholder = placeholder
        this.singleLine = singleLine
        this.textFieldColors = textFieldColors
        this.trailingIcon = trailingIcon
    }

    constructor(
        singleLine: Boolean,
        placeholder: String?,
        textFieldColors: y0.g_2?,
        trailingIcon: Function0<Unit>
    ) : super(3) {
        this.kind = 0
        this.singleLine = singleLine
        this.placeholder = placeholder
        this.textFieldColors = textFieldColors
        this.trailingIcon = trailingIcon
    }

    public override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as M.r_2
                composer.W(-756081143)
                val companion = Y.l_2.b
                val indication = composer.n(ClickIndicationLocals.localClickIndication) as ClickIndication
                // Remembered interaction source, created on first composition
                composer.W(-492369756)
                val rememberedValue = composer.L()
                val interactionSource =
                    if (rememberedValue == M.m_2.d) InteractionSources.createRemembered(composer) else rememberedValue
                // Each W call above is matched by one u(false), and this inner pair closes before
                // the modifier is built.
                composer.u(false)
                val modifier = androidx.compose.foundation.a_2.h(
                    companion,
                    interactionSource as v.m_2,
                    indication,
                    singleLine,
                    placeholder,
                    textFieldColors as y0.g_2?,
                    trailingIcon as Function0<Unit>
                )
                composer.u(false)
                return modifier
            }
            else -> {
                val innerTextField = first as Function2<M.n_2, Int, Unit>
                val composer = second as M.n_2
                var changed = (third as Number).toInt()

                // When none of the bits in 0b1110 are set, they are filled from j(innerTextField):
                // 4 if it returns true, else 2. For example, third 0 with j returning true makes
                // changed 4.
                if ((changed and 0b1110) == 0) {
                    changed = changed or (if ((composer as M.r_2).j(innerTextField)) 4 else 2)
                }

                // Only Q runs when the masked value is 18 and C returns true. For example, changed
                // 18 masks to 18, while changed 20 masks to 16 and the decoration is drawn.
                if ((changed and 0b1011011) == 18 && (composer as M.r_2).C()) {
                    (composer as M.r_2).Q()
                } else {
                    val decorator = Z3_2.a
                    val transformation = G0.K_2.a
                    val padding = (composer as M.r_2).n(ShapeDefaults.shapes).let { it as Dimensions }.paddingRegular.let {
                        w.k0_2(it, 0f, it, 0f)
                    }
                    val interactionSource = textFieldColors as v.m_2
                    val placeholderContent = M.t_2.F(composer, 554031521, AppContentLambda(15, interactionSource))
                    val icon = trailingIcon as D.e_2
                    val trailingContent =
                        M.t_2.F(composer, -506067286, FieldContentLambda(singleLine, interactionSource, icon, 2))
                    // The flags passed on keep only the 0b1110 bits, shifted to 0b1110000, then
                    // ORed with the fixed 0xc36c00. For example, changed 4 yields 32 or 0xc36c00.
                    decorator.b(
                        placeholder,
                        innerTextField,
                        singleLine,
                        true,
                        transformation,
                        interactionSource,
                        false,
                        placeholderContent,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        icon,
                        null,
                        padding,
                        trailingContent,
                        composer,
                        changed shl 3 and 0x70 or 0xc36c00,
                        113246208,
                        48960
                    )
                }

                return Unit
            }
        }
    }
}
