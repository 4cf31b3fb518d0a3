/*
 * Acts as a composable (Composer, Int) -> Unit whose body is picked by the private kind, which
 * each public constructor fixes: the colors/label constructor gives 1, the modifier/provider
 * constructor 0 and the interactionSource/colors constructor 2. The untyped state and content
 * slots hold different arguments per kind and are cast back inside compose, so a slot holding the
 * wrong type could fail with a ClassCastException. invoke only forwards to compose.
 */
package app.station.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposeContentLambda private constructor(
    private val kind: Int,
    private val state: Any?,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val content: Any?,
) : (Composer, Int) -> Unit {
    constructor(
        colors: K.e2_2,
        enabled: Boolean,
        expanded: Boolean,
        label: (Composer, Int) -> Unit,
    ) : this(1, colors, enabled, expanded, label)

    /**
     * The provider lands in content, not state, because the primary constructor takes the modifier
     * second and the provider last.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        provider: HandlePositionProvider,
        expanded: Boolean,
    ) : this(0, modifier, enabled, expanded, provider)

    constructor(
        interactionSource: v.l_2,
        colors: K.W3_2,
        enabled: Boolean,
        expanded: Boolean,
    ) : this(2, interactionSource, enabled, expanded, colors)

    fun compose(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // When the masked change bits equal 2 and the composer reports it may skip, the
                // inputs are treated as unchanged and the whole group is skipped without emitting
                // anything.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Kind 0 wraps the stored modifier through y0.l_2.a with a HandleSemanticsLambda
                // that captures provider, expanded and enabled.
                val provider = content as HandlePositionProvider
                reflect.adapter.H_2.o(
                    y0.l_2.a(state as Modifier, false, HandleSemanticsLambda(provider, expanded, enabled)),
                    r.K_2(12, provider),
                    enabled,
                    composer,
                    0,
                )
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val textStyle = K.w4_2.a(composer.consume(K.w4_2.a) as K.u4_2, L.n_2.m)
                val colors = state as K.e2_2
                // The replaceable group brackets only the color lookup; for example expanded =
                // false picks colors.g whatever enabled is, while expanded = true with enabled =
                // false picks colors.e.
                composer.startReplaceableGroup(-1833866293)
                // Color depends on whether the item is expanded and enabled.
                val color =
                    app.ui.compose.S_2.a(
                        if (!expanded) colors.g else if (enabled) colors.b else colors.e,
                        r.e_2.s(100, null, 6),
                        composer,
                        48,
                    )
                composer.endReplaceableGroup()
                reflect.adapter.H_2.m((color.value as e0.t_2).a, textStyle, content as (Composer, Int) -> Unit, composer, 0)
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                K.p2_2.a.a(
                    enabled,
                    expanded,
                    state as v.l_2,
                    content as K.W3_2,
                    null,
                    0.0f,
                    0.0f,
                    composer,
                    12582912,
                    112,
                )
            }
        }
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        compose(composer, changed)
    }
}
