/*
 * Lays out the station services row: the caller's modifier and the theme's large padding go to
 * StationButtonLayouts.ServicesRow, whose content emits three or four ActionButtons depending on
 * whether CountryCode.Companion.getSwedish() returns FINLAND. Every click callback is wrapped in a
 * TrackedAction with the EventForwarder read from the composition and its own number. Argument
 * change detection, skipping and the re-run registration follow the same bit-mask pattern as
 * ActionButton.
 */
package app.marketing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.delegates.CommonStyles;
import app.delegates.EventForwarder;
import app.tracking.TrackedAction;
import app.ui.layout.ComposeHelpers;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class StationServicesRow {
    public static final void StationServices(Modifier modifier, final Function0<Unit> onFoodClick, final Function0<Unit> onOffersClick, final Function0<Unit> onCarWashClick, final Function0<Unit> onStartRefuelClick, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(onFoodClick, "onFoodClick");
        Intrinsics.checkNotNullParameter(onOffersClick, "onOffersClick");
        Intrinsics.checkNotNullParameter(onCarWashClick, "onCarWashClick");
        Intrinsics.checkNotNullParameter(onStartRefuelClick, "onStartRefuelClick");
        Composer composerImpl = composer.startRestartGroup(-18481642);
        // Only the modifier has a real default; defaults bits 2 to 16 just mark the four callback
        // slots as unchanged without substituting anything.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // Callbacks are compared with changedInstance, so a new lambda object each
            // recomposition counts as changed even if it does the same thing.
            dirty |= composerImpl.changedInstance(onFoodClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onOffersClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onCarWashClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onStartRefuelClick) ? 16384 : 8192;
        }
        if ((46811 & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // The tracker comes from the CommonStyles.primaryStyle composition local, so the
            // nearest provider above this call decides where events go.
            EventForwarder tracker = (EventForwarder) composerImpl.consume(CommonStyles.primaryStyle);
            CountryCode swedish = CountryCode.Companion.getSwedish();
            float spacing = AppTheme.dimensions(composerImpl).getPaddingLarge();
            // Buttons get a bare Modifier.Companion plus a test tag, not the caller's modifier,
            // which is applied only to the row.
            final Modifier.Companion buttonModifier = companion;
            final CountryCode country = swedish;
            StationButtonLayouts.ServicesRow(modifier2, spacing, (rowComposer, rowChanged) -> {
                // Finland shows car wash first and offers after refuel
                if (country == CountryCode.FINLAND) {
                    // Each branch has its own group key so the composer can tell the car wash and
                    // offers buttons apart when the country result changes.
                    rowComposer.startReplaceableGroup(-374300243);
                    // 6 fills the modifier slot so ActionButton skips asking the composer about
                    // it, and defaults 8 turns the null size into ButtonSize.DEFAULT.
                    StationActionButtons.ActionButton(TestTagKt.testTag(buttonModifier, "CarWashButton"), 2131165386, new TrackedAction(tracker, onCarWashClick, 2), null, ComposeHelpers.stringResource(2131820578, rowComposer), rowComposer, 6, 8);
                    rowComposer.endReplaceableGroup();
                } else {
                    rowComposer.startReplaceableGroup(-374299849);
                    StationActionButtons.ActionButton(TestTagKt.testTag(buttonModifier, "OffersButton"), 2131165433, new TrackedAction(tracker, onOffersClick, 3), null, ComposeHelpers.stringResource(2131820609, rowComposer), rowComposer, 6, 8);
                    rowComposer.endReplaceableGroup();
                }
                // 3078 = 3072 + 6 fills the size and modifier slots and defaults is 0, so the
                // refuel button always uses ButtonSize.LARGE as passed.
                StationActionButtons.ActionButton(TestTagKt.testTag(buttonModifier, "RefuelButton"), 2131165446, new TrackedAction(tracker, onStartRefuelClick, 4), ButtonSize.LARGE, ComposeHelpers.stringResource(2131820614, rowComposer), rowComposer, 3078, 0);
                // This group start and end around the if run on every path, whether or not the offers
                // button is emitted.
                rowComposer.startReplaceableGroup(-374299067);
                if (country == CountryCode.FINLAND) {
                    // Offers is numbered 5 here and 3 in the non-Finland branch, so its
                    // TrackedAction number depends on its position.
                    StationActionButtons.ActionButton(TestTagKt.testTag(buttonModifier, "OffersButton"), 2131165433, new TrackedAction(tracker, onOffersClick, 5), null, ComposeHelpers.stringResource(2131820609, rowComposer), rowComposer, 6, 8);
                }
                rowComposer.endReplaceableGroup();
                // The food menu button is last on both paths, giving three buttons outside Finland
                // and four in it.
                StationActionButtons.ActionButton(TestTagKt.testTag(buttonModifier, "FoodMenuButton"), 2131165448, new TrackedAction(tracker, onFoodClick, 6), null, ComposeHelpers.stringResource(2131820592, rowComposer), rowComposer, 6, 8);
                return Unit.INSTANCE;
            }, composerImpl);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifier2;
            // Recomposes this row with the same arguments
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer obj, Integer obj2) {
                    obj2.intValue();
                    // defaults is passed unchanged, so a defaulted modifier is replaced with
                    // Modifier.Companion again on the re-run.
                    StationServicesRow.StationServices(finalModifier, onFoodClick, onOffersClick, onCarWashClick, onStartRefuelClick, obj, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
