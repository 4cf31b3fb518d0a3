/*
 * Collects values for several unrelated flows through one FlowCollector whose emit body is picked
 * by the kind given at construction, with source and target as untyped slots cast per kind. Kinds
 * 2, 3, 5 and 6 are mapping steps: source is the downstream collector, and each value is
 * transformed and re-emitted to it. Kinds 0 and 1 update state held in source with target as the
 * coroutine scope, kind 4 delegates to collectStep, and the rest trigger callbacks or snackbar
 * messages. Pairing a kind with slot types it does not expect can fail with a ClassCastException.
 */
package app.station.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.delegates.MessageType
import app.delegates.SnackbarController
import app.paymentcard.ReceiptsScreen
import app.preferences.PreferenceSetting
import app.settings.PreferenceKeys
import app.settings.PreferenceValue
import app.startup.UpdateTOSFailed
import app.ui.layout.FavoriteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref
import se.st1.st1mobility.R

// One collector class for several flows; kind selects which body runs.
class StationFlowHandler(
    private val kind: Int,
    private val source: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The incoming position either goes to an AnimateToPositionLambda passed to
                // b5.b_2.b0 with target as the scope, or is written straight into the store
                // through e, wrapped in a new d0.d_2.
                val position = (value as d0.d_2).a
                val currentStore = source as r.d_2
                // Animates only when both positions are set and differ; otherwise jumps straight there.
                if (K.A1_2.R((currentStore.d() as d0.d_2).a) &&
                    K.A1_2.R(position) &&
                    d0.d_2.e((currentStore.d() as d0.d_2).a) != d0.d_2.e(position)
                ) {
                    b5.b_2.b0(target as CoroutineScope, null, null, AnimateToPositionLambda(currentStore, position, null), 3)
                } else {
                    currentStore.e(d0.d_2(position))
                }
            }

            1 -> {
                val interaction = value as v.k_2
                // v.p_2, v.q_2 and v.o_2 go to methods on source; every other type updates the
                // stateLayer list below.
                if (interaction is v.p_2) {
                    (source as J.u_2).e(interaction, target as CoroutineScope)
                } else if (interaction is v.q_2) {
                    (source as J.u_2).g(interaction.a)
                } else if (interaction is v.o_2) {
                    (source as J.u_2).g(interaction.a)
                } else {
                    val scope = target as CoroutineScope
                    val stateLayer = (source as J.u_2).d
                    val isHover = interaction is v.h_2
                    val interactions = stateLayer.d as MutableList<v.k_2>
                    // v.h_2, v.d_2 and v.b_2 are appended, the other listed types remove the entry
                    // held in their a field, and any unlisted type returns without touching
                    // stateLayer.
                    when {
                        isHover -> interactions.add(interaction)
                        interaction is v.i_2 -> interactions.remove(interaction.a)
                        interaction is v.d_2 -> interactions.add(interaction)
                        interaction is v.e_2 -> interactions.remove(interaction.a)
                        interaction is v.b_2 -> interactions.add(interaction)
                        interaction is v.c_2 -> interactions.remove(interaction.a)
                        interaction is v.a_2 -> interactions.remove(interaction.a)
                        else -> return
                    }
                    val newest = interactions.lastOrNull()
                    // stateLayer.e holds the last entry acted on, so nothing happens when the
                    // newest entry is unchanged; it is reassigned only after the new work is
                    // handed off.
                    if (stateLayer.e != newest) {
                        if (newest != null) {
                            val alphaState = stateLayer.b as androidx.compose.runtime.State<*>
                            // The target is picked from the incoming interaction, not from newest:
                            // a v.i_2 that removes a v.h_2 while a v.d_2 stays on top gives 0.0f.
                            val targetAlpha =
                                if (isHover) {
                                    (alphaState.value as J.h_2).c
                                } else if (interaction is v.d_2) {
                                    (alphaState.value as J.h_2).b
                                } else if (interaction is v.b_2) {
                                    (alphaState.value as J.h_2).a
                                } else {
                                    0.0f
                                }
                            // Only a newest v.d_2 or v.b_2 replaces the default J.v_2.a with
                            // r.x0_2(45, r.C_2.d, 2); v.h_2 and anything else keep the default.
                            var incomingSpec = J.v_2.a
                            if (newest !is v.h_2) {
                                if (newest is v.d_2) {
                                    incomingSpec = r.x0_2(45, r.C_2.d, 2)
                                } else if (newest is v.b_2) {
                                    incomingSpec = r.x0_2(45, r.C_2.d, 2)
                                }
                            }
                            b5.b_2.b0(scope, null, null, J.z_2(stateLayer, targetAlpha, incomingSpec, null), 3)
                        } else {
                            // With the list empty, the outgoing spec is r.x0_2(150, r.C_2.d, 2)
                            // only when the entry being left is a v.b_2, else J.v_2.a.
                            val current = stateLayer.e as v.k_2?
                            val outgoingSpec =
                                if (current !is v.h_2 && current !is v.d_2 && current is v.b_2) {
                                    r.x0_2(150, r.C_2.d, 2)
                                } else {
                                    J.v_2.a
                                }
                            b5.b_2.b0(scope, null, null, J.A_2(stateLayer, outgoingSpec, null), 3)
                        }
                        stateLayer.e = newest
                    }
                }
            }

            2 -> {
                val downstream = source as FlowCollector<Any?>
                var interaction = value as v.k_2
                // Press positions are shifted by the stored offset; release and cancel refer to the shifted press.
                if (interaction is v.p_2) {
                    // pressOffsets.b keeps one entry per unmatched v.p_2, keyed by the original;
                    // the removes below drop it again, and a v.o_2 or v.q_2 with no entry is
                    // forwarded unchanged.
                    val pressOffsets = target as K.y1_2
                    val shifted = v.p_2(d0.d_2.f(interaction.a, pressOffsets.a))
                    pressOffsets.b.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is v.o_2) {
                    val press = (target as K.y1_2).b.remove(interaction.a) as v.p_2?
                    if (press != null) {
                        interaction = v.o_2(press)
                    }
                } else if (interaction is v.q_2) {
                    val press = (target as K.y1_2).b.remove(interaction.a) as v.p_2?
                    if (press != null) {
                        interaction = v.q_2(press)
                    }
                }
                downstream.emit(interaction)
            }

            3 -> {
                val downstream = source as FlowCollector<Any?>
                // A missing key yields null, which is still wrapped and emitted as
                // PreferenceValue(null).
                val mapped = PreferenceValue((value as Preferences)[PreferenceKeys.key] as String?)
                downstream.emit(mapped)
            }

            4 -> collectStep((value as Number).toInt())

            5 -> {
                val downstream = source as FlowCollector<Any?>
                downstream.emit((value as Preferences)[(target as PreferenceSetting).key])
            }

            6 -> {
                val downstream = source as FlowCollector<Any?>
                // Emits the first element in the set's iteration order, or null when the key is
                // absent or the set is empty.
                val values = (value as Preferences)[(target as PreferenceSetting).key] as Set<*>?
                val first = if (values != null) values.firstOrNull() as String? else null
                downstream.emit(first)
            }

            // Any FavoriteState other than NEW_USER and EXISTING_USER is ignored.
            7 ->
                when (value as FavoriteState) {
                    FavoriteState.NEW_USER -> (source as Function0<*>).invoke()
                    FavoriteState.EXISTING_USER -> (target as Function0<*>).invoke()
                    else -> {}
                }

            8 -> {
                // Only ReceiptsScreen instances show the insufficient-funds error; other values
                // are dropped.
                if (value is ReceiptsScreen) {
                    val snackbarController = source as SnackbarController
                    val string = (target as Context).getString(R.string.receipts_error_insufficient_funds)
                    snackbarController.showMessage(string, MessageType.ERROR)
                }
            }

            else ->
                if (value == UpdateTOSFailed) {
                    (source as SnackbarController).showMessage(target as String)
                }
        }
    }

    // Emits START once, on the first positive subscriber count.
    suspend fun collectStep(count: Int) {
        // Zero and negative counts do nothing; the shared Ref.BooleanRef keeps the once-only state
        // across calls, so later positive counts emit nothing either.
        if (count > 0) {
            val flag = source as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                val group = target as FlowCollector<Any?>
                group.emit(SharingCommand.START)
            }
        }
    }
}
