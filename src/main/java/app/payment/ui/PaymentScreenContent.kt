package app.payment.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import app.dispatch2.ListState
import app.home.MessageScreens
import app.payment3.PaymentUiState
import app.station.ui.StationRow
import app.ui.layout.Alignments
import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayouts
import app.ui.layout.ComposeHelpers
import app.ui.layout.LayoutHelpers
import app.ui.lists.LazyColumns
import app.ui.remember.RememberHelpers
import app.ui.theme.LocalDimensions
import com.google.android.gms.internal.measurement.F1_2
import se.st1.st1mobility.core.data.model.Resource

/**
 * Screen content: a padded column that shows a loading view, the card list
 * or a retry view depending on [cardState].
 */
internal class PaymentScreenContent(
    private val modifier: Modifier,
    private val cardState: PaymentUiState,
    private val onBack: (Any?) -> Unit,
    private val enabled: Boolean,
    private val onDelete: (Any?) -> Unit,
    private val listState: ListState,
    private val visibleState: State<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Skip when the padding values did not change
        var dirty = changed
        // If the caller gave no change state for paddingValues, it is compared here. 4 marks it
        // changed, 2 unchanged.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skip only when paddingValues is unchanged, the other parameter bits allow it and the
        // composer is skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The order of the modifiers matters. Fill first, then the scaffold padding, then the
        // theme's regular padding, so content sits inside both.
        val dimensions = modifier
            .fillMaxSize()
            .padding(paddingValues)
        val padded = dimensions.padding(composer.consume(LocalDimensions).paddingRegular)

        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.vertical, Alignments.centerHorizontally, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(padded)
        // Layout nodes need a UI applier; any other applier is reported as invalid.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // Create the node on first insertion; on recomposition reuse the existing one.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            F1_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        LayoutHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)

        // Loading takes priority: the banner shows whatever paymentCards holds.
        if (cardState.loading) {
            composer.startReplaceableGroup(250399529)
            MessageScreens.SettingsBanner(null, 0, composer, 0, 3)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(250399591)
            // Each state gets its own group key, so switching state replaces the content instead
            // of reusing it.
            when (cardState.paymentCards) {
                is Resource.Success -> {
                    composer.startReplaceableGroup(250399690)
                    // CardListContent casts paymentCards to Success, so it is built only in this
                    // branch.
                    LazyColumns.lazyColumn(
                        Modifier.testTag("PaymentCardListTag"),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        CardListContent(cardState, enabled, onBack, onDelete, listState, visibleState),
                        composer,
                        6,
                        254
                    )
                    composer.endReplaceableGroup()
                }
                is Resource.Failure -> {
                    composer.startReplaceableGroup(250401182)
                    composer.startReplaceableGroup(250401240)
                    // The retry action is rebuilt only when onBack changes or nothing is
                    // remembered yet.
                    val onBackChanged = composer.changed(onBack)
                    val remembered = composer.rememberedValue()
                    @Suppress("UNCHECKED_CAST")
                    val onRetry = (
                        if (onBackChanged || remembered === Composer.Empty) {
                            RememberHelpers.rememberEventAction(15, onBack, composer)
                        } else {
                            remembered
                        }
                        ) as () -> Unit
                    composer.endReplaceableGroup()
                    StationRow.retryContent(onRetry, 0, 0, composer, 0, 6)
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Other resource states render nothing but still open and close a group,
                    // keeping the group structure the same in every state.
                    composer.startReplaceableGroup(250401425)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
        }
        F1_2.x(composer, false, true, false, false)
    }
}
