/*
 * Draws a flow row of grade icons for a list of dispenser grades. DispenserGradeList walks the
 * list, turns each grade's numeric product code into an int passed to GradeItem as its icon, and
 * places each icon in a centred box, with Placeholder added in front when the list is disabled.
 * GradeItem and Placeholder are sized from the same two spacing constants. Each function registers
 * a restart lambda so the composer can rerun it with the same arguments.
 */
package app.fueling.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import app.ui.composables.ComposablesKtKt;
import app.ui.layout.IconImage;
import app.ui.theme.AppColors;
import app.ui.theme.ColorsKt;
import app.ui.theme.Dimensions;
import app.ui.theme.DimensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.data.model.fueling.DispenserGrade;
import se.st1.st1mobility.feature.fueling.data.model.DispenserGradeProductKt;

public abstract class DispenserGradeListKt {
    /**
     * GradeItem's icon and Placeholder's box both pass largeSpacing then smallSpacing to the same
     * size helper, so a placeholder has the same size as the icon it shares a box with.
     */
    public static final float smallSpacing = 24;
    public static final float largeSpacing = 40;

    /**
     * Shows one icon with the theme tint and passes name to Icon; the changed bitmask says which
     * arguments the caller already knows are unchanged.
     */
    public static final void GradeItem(final int icon, final int changed, Composer composer, final String name) {
        Composer composerImpl = composer.startRestartGroup(192931185);
        int dirty;
        // Bits 1-3 of changed describe icon; when they are zero the composer is asked, giving 4 if
        // icon differs from the last run and 2 if it does not.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-6 do the same for name, giving 32 for different and 16 for the same.
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(name) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and the result is 18 only when bit 0 is clear and
        // both arguments were reported the same. For example, changed 0 with nothing new gives
        // dirty 18 and the body is skipped, while the restart lambda's changed 1 gives 19 and the
        // icon is drawn again.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // zIndex -1 draws the icon under a placeholder in the same box.
            Modifier modifier = ZIndexModifierKt.zIndex(DispenserGradeLayouts.size(Modifier.Companion, largeSpacing, smallSpacing), -1.0f);
            // Only name's bits (mask 112) are passed on, and name is also Icon's second argument,
            // so its slot lines up.
            IconImage.Icon(DispenserGradeLayouts.painterResource(icon, composerImpl), name, modifier, ((AppColors) composerImpl.consume(ColorsKt.getLocalAppColors())).getTint(), composerImpl, dirty & 112, 0);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // With no scope returned, no restart lambda is registered; otherwise the lambda reruns
        // GradeItem with the same icon and name and with bit 0 set.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer obj, Integer obj2) {
                    GradeItem(icon, changed | 1, obj, name);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a plain rectangle filled with the theme surface color at 0.6 alpha.
     */
    public static final void Placeholder(Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(-1987309020);
        // There are no arguments to compare, so any nonzero changed, such as the 1 from the
        // restart lambda, forces drawing; it skips only when changed is 0 and the composer is
        // skipping.
        if (changed != 0 || !composerImpl.getSkipping()) {
            DispenserGradeLayouts.box(DispenserGradeLayouts.background(DispenserGradeLayouts.size(Modifier.Companion, largeSpacing, smallSpacing), DispenserGradeLayouts.withAlpha(((AppColors) composerImpl.consume(ColorsKt.getLocalAppColors())).getSurface(), 0.6f), RectangleShapeKt.getRectangleShape()), composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer obj, Integer obj2) {
                    Placeholder(obj, changed | 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * list must not be null, and enabled is replaced by true when bit 1 of defaults (value 2) is
     * set.
     */
    public static final void DispenserGradeList(final List<? extends DispenserGrade> list, boolean enabled, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(list, "list");
        Composer composerImpl = composer.startRestartGroup(38074974);
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        CompositionLocal colorsKey = ColorsKt.getLocalAppColors();
        // surface is read once here and captured by the remembered modifier lambda below.
        final long surface = ((AppColors) composerImpl.consume(colorsKey)).getSurface();
        Modifier background = DispenserGradeLayouts.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ((AppColors) composerImpl.consume(colorsKey)).getBackground(), RectangleShapeKt.getRectangleShape());
        boolean disabled = !enabled;
        composerImpl.startReplaceableGroup(-2126368063);
        boolean changedSurface = composerImpl.changed(surface);
        Object rememberedValue = composerImpl.rememberedValue();
        // The lambda is rebuilt only when surface has changed or nothing has been remembered yet,
        // so an unchanged theme reuses the same lambda across recompositions.
        if (changedSurface || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function1<Modifier, Modifier>) modifier -> DispenserGradeLayouts.background(modifier, surface, RectangleShapeKt.getRectangleShape());
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function1<Modifier, Modifier> disabledModifier = (Function1<Modifier, Modifier>) rememberedValue;
        composerImpl.endReplaceableGroup();
        // The surface-background lambda is handed to modifyIf together with the disabled flag, on
        // top of the full-size background color.
        Modifier modifyIf = ComposablesKtKt.modifyIf(background, disabled, disabledModifier);
        CompositionLocal dimensionsKey = DimensionsKt.getLocalDimensions();
        Modifier padded = DispenserGradeLayouts.paddingHorizontal(modifyIf, ((Dimensions) composerImpl.consume(dimensionsKey)).getPaddingRegular());
        // One extra-small padding value serves as both spacing arguments of the flow row.
        float paddingExtraSmall = ((Dimensions) composerImpl.consume(dimensionsKey)).getPaddingExtraSmall();
        // The resolved flag is copied into a final local so that the box lambda and the restart
        // lambda can capture it.
        final boolean isEnabled = enabled;
        DispenserGradeLayouts.flowRow(padded, paddingExtraSmall, paddingExtraSmall, (rowComposer, rowChanged) -> {
        rowComposer.startReplaceableGroup(-2126367624);
        // Grades are shown up to the first one that is not available for purchase.
        for (final DispenserGrade dispenserGrade : list) {
            if (!dispenserGrade.getAvailableForPurchase()) {
                break;
            }
            // parseInt throws NumberFormatException for a product code that is not a plain decimal
            // integer; a null from getGradeProduct leaves that grade without a box.
            final Number gradeProduct = DispenserGradeProductKt.getGradeProduct(Integer.parseInt(dispenserGrade.getProductCode()));
            // This group is opened even when gradeProduct is null, so each grade visited gets
            // exactly one group.
            rowComposer.startReplaceableGroup(1916866);
            if (gradeProduct != null) {
                final int intValue = gradeProduct.intValue();
                DispenserGradeLayouts.box(Modifier.Companion, Alignment.Companion.getCenter(), (boxComposer, boxChanged) -> {
                // The group around the optional Placeholder keeps the same call structure whether
                // or not the list is enabled; the placeholder is emitted first in the box.
                boxComposer.startReplaceableGroup(-393746680);
                if (!isEnabled) {
                    Placeholder(boxComposer, 0);
                }
                boxComposer.endReplaceableGroup();
                GradeItem(intValue, 0, boxComposer, dispenserGrade.getName());
                return Unit.INSTANCE;
                }, rowComposer);
            }
            rowComposer.endReplaceableGroup();
        }
        rowComposer.endReplaceableGroup();
        return Unit.INSTANCE;
        }, composerImpl);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer obj, Integer obj2) {
                    // Reruns with the resolved enabled value and the original defaults, so when
                    // bit 1 was set enabled becomes true again, the same value that was captured.
                    DispenserGradeList(list, isEnabled, obj, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }

}
