/*
 * Provides composable bodies chosen by kind: 0 nests a kind-0 ComposeContentLambda under a value
 * from u0.u0_2.p.b, 1 and 2 forward enabled, expanded and three stored objects to K.p2_2.a.a and
 * K.Z3_2.a.a, and any other kind draws the station top bar. The first two constructors fix kind 0
 * and 3, while the third passes its kind argument straight through, so its caller picks among all
 * branches. target, payload and extra are untyped and cast per branch.
 */
package app.station.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.common.StationTitleLambda
import app.startup2.rememberCallback
import app.marketing.ui.StationBrandLambda
import app.ui.layout.TopBarSlots
import se.st1.st1mobility.core.data.model.station.Station

class TopBarContentLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
) : (Composer, Int) -> Unit {
    /**
     * localValue goes to target, modifier to payload and provider to extra.
     */
    constructor(
        localValue: u0.a1_2,
        modifier: Modifier,
        enabled: Boolean,
        provider: HandlePositionProvider,
        expanded: Boolean,
    ) : this(0, enabled, expanded, localValue, modifier, provider)

    /**
     * dismissed goes to target, station to payload and name to extra for the kind-3 branch.
     */
    constructor(
        enabled: Boolean,
        dismissed: () -> Unit,
        expanded: Boolean,
        station: Station,
        name: String,
    ) : this(3, enabled, expanded, dismissed, station, name)

    constructor(
        enabled: Boolean,
        expanded: Boolean,
        interactionSource: v.l_2,
        colors: K.W3_2,
        shape: canvas.N_2,
        kind: Int,
    ) : this(kind, enabled, expanded, interactionSource, colors, shape)

    fun compose(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The nested ComposeContentLambda takes modifier, enabled, provider, expanded in
                // that order, which differs from this class's slot order.
                K.A1_2.a(
                    u0.u0_2.p.b(target as u0.a1_2),
                    M.t_2.F(
                        composer,
                        -1338858912,
                        ComposeContentLambda(payload as Modifier, enabled, extra as HandlePositionProvider, expanded),
                    ),
                    composer,
                    56,
                )
            }
            1 -> {
                // Unlike kinds 0 and 3, kinds 1 and 2 test the change bits with mask 3 rather than
                // 0xb before skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                K.p2_2.a.a(
                    enabled,
                    expanded,
                    target as v.m_2,
                    payload as K.W3_2,
                    extra as canvas.N_2,
                    0.0f,
                    0.0f,
                    composer,
                    12582912,
                    96,
                )
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                K.Z3_2.a.a(
                    enabled,
                    expanded,
                    target as v.l_2,
                    payload as K.W3_2,
                    extra as canvas.N_2,
                    composer,
                    196608,
                    0,
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier
                // Each side of enabled opens a group with its own key, so switching enabled swaps
                // whole groups instead of mixing the station slots with the denied slots.
                if (enabled) {
                    composer.startReplaceableGroup(80454674)
                    val tagged = modifier.testTag("HomeScreenTopBarStation")
                    val station = payload as Station
                    // Three slots receive composable lambdas: a StationTitleLambda with expanded,
                    // station and name, and two StationBrandLambda instances built through
                    // different constructors.
                    K.u1_2.a(
                        M.t_2.F(composer, -594664326, StationTitleLambda(expanded, station, extra as String, 3)),
                        tagged,
                        M.t_2.F(composer, -1468329928, StationBrandLambda(expanded, station)),
                        null,
                        M.t_2.F(composer, 1952971766, StationBrandLambda(station, expanded)),
                        null,
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        25014,
                        488,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(80456323)
                    // The inner group wraps only the remembered-callback lookup and is closed
                    // before the modifier is built, keeping it nested inside the outer group.
                    composer.startReplaceableGroup(80456400)
                    val dismissed = target as () -> Unit
                    val dismissedChanged = composer.changed(dismissed)
                    val remembered = composer.rememberedValue()
                    // Reuses the remembered callback unless the action changed.
                    val onDismiss =
                        (
                            if (dismissedChanged || remembered == Composer.Empty) {
                                rememberCallback(dismissed, 16, composer)
                            } else {
                                remembered
                            }
                        ) as () -> Unit
                    composer.endReplaceableGroup()
                    // The resulting onDismiss is handed to androidx.compose.foundation.a_2.j along
                    // with the base Modifier, and the test tag is added after it.
                    val tagged =
                        androidx.compose.foundation.a_2
                            .j(modifier, false, onDismiss, 7)
                            .testTag("HomeScreenTopBarPermissionDenied")
                    // In this branch the title and action slots take fixed TopBarSlots values;
                    // station and name are not read.
                    K.u1_2.a(
                        TopBarSlots.deniedTitle,
                        tagged,
                        null,
                        null,
                        TopBarSlots.deniedAction,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        24582,
                        492,
                    )
                    composer.endReplaceableGroup()
                }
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
