package app.fueling.ui;

import checks.Preconditions;

import app.ui.screen.ChoiceComposable;

import com.google.android.gms.internal.measurement.F1_2;

import app.ui.composables.ComposablesKt;

import app.startup2.ComposeUtilsKt;

import content.ContentMaterializer;

import effects.BackgroundLambda;

import functions.UnaryFunction;

import graphics.ColorAlpha;
import graphics.RectShape;

import java.util.List;

import layouts.AlignmentLambda;
import app.ui4.BoxLayout;
import layouts.FlowMeasure;
import layouts.FlowScope;
import layouts.HorizontalArrangement;
import layouts.LayoutHelper;
import layouts.RowLayout;
import layouts.SpacedArrangement;

import measure.BoxPolicy;

import node.NodeBlock;
import node.NodeFactory;
import node.NodeOps;

import placeholders.PlaceholderLambda;

import runtime.Composables;
import runtime.ComposerEmpty;
import runtime.CompositionLocalKey;
import runtime.ContentLambda;
import runtime.LocalValues;
import runtime.NodeApplier;
import runtime.RestartScope;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import se.st1.st1mobility.core.data.model.fueling.DispenserGrade;
import se.st1.st1mobility.feature.fueling.data.model.DispenserGradeProductKt;

import support.Content;

import app.ui.theme.AppColors;
import app.ui.theme.DimensionsKt;
import app.ui.theme.Dimensions;
import app.ui.theme.ColorsKt;

import app.compose.lambdas.ToggleContentLambda;

import ui.Alignments;
import ui.FillSize;
import ui.HorizontalAlignment;
import ui.UiModifier;

import app.ui.layout.ComposeHelpers;
import app.ui.layout.IconImage;

/**
 * Composables for the fueling grade list. The item and the placeholder are both built from the
 * same 40 and 24 values, so changing one constant affects both.
 */
public abstract class DispenserGradeListKt {
    public static final float smallSpacing = 24;
    public static final float largeSpacing = 40;

    /**
     * Draws one grade icon tinted with the theme colour. Bits 14 and 112 of changed carry the
     * caller's knowledge of icon and name. When a slot is 0, the composer compares the argument
     * itself and records 4 for changed or 2 for same (32 or 16 for name).
     */
    public static final void GradeItem(final int icon, final int changed, UiComposer composer, final String name) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(192931185);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(name) ? 32 : 16;
        }
        // Mask 91 covers the force bit and both argument slots. A result of 18 (2 | 16) means both
        // arguments are known unchanged, so the body may be skipped.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            UiModifier modifier = ComposeHelpers.withFactor(androidx.compose.foundation.layout.d_2.l(FillSize.companion, largeSpacing, smallSpacing), -1.0f);
            // Only the name slot's change bits are forwarded to the drawing call.
            IconImage.draw(Composables.painterResource(icon, composerImpl), name, modifier, ((AppColors) composerImpl.consume(ColorsKt.getLocalAppColors())).tint, composerImpl, dirty & 112, 0);
        }
        // The restart block repeats this call with the original arguments when the scope is
        // invalidated. Nothing is stored when endRestartGroup returns null.
        RestartScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ChoiceComposable(icon, name, changed);
        }
    }

    /**
     * Box in the surface colour at 60% alpha, shown with a grade while the list is disabled. Any
     * nonzero changed forces a recompose instead of a skip.
     */
    public static final void Placeholder(UiComposer composer, final int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1987309020);
        if (changed != 0 || !composerImpl.getSkipping()) {
            BoxLayout.box(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.l(FillSize.companion, largeSpacing, smallSpacing), ColorAlpha.withAlpha(((AppColors) composerImpl.consume(ColorsKt.getLocalAppColors())).surface, 0.6f), RectShape.INSTANCE), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            PlaceholderLambda placeholderLambda = new PlaceholderLambda(changed, 5);
            endRestartGroup.block = placeholderLambda;
        }
    }

    /**
     * Lays out the grades in a flow row spaced by the extra-small padding. Bit 2 of defaults means
     * enabled was omitted, and it then becomes true. A null list throws before any group is
     * started.
     */
    public static final void DispenserGradeList(final List<? extends DispenserGrade> list, boolean enabled, UiComposer composer, final int changed, final int defaults) {
        Preconditions.checkNotNullParameter(list, "list");
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(38074974);
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        CompositionLocalKey colorsKey = ColorsKt.getLocalAppColors();
        long surface = ((AppColors) composerImpl.consume(colorsKey)).surface;
        UiModifier background = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.c, ((AppColors) composerImpl.consume(colorsKey)).background, RectShape.INSTANCE);
        boolean disabled = !enabled;
        // The disabled-background lambda is remembered. It is rebuilt only when surface changes or
        // nothing is stored yet, so recompositions reuse one instance.
        composerImpl.startReplaceableGroup(-2126368063);
        boolean changedSurface = composerImpl.changed(surface);
        Object rememberedValue = composerImpl.rememberedValue();
        if (changedSurface || rememberedValue == ComposerEmpty.empty) {
            rememberedValue = new BackgroundLambda(surface, 4);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        UnaryFunction disabledModifier = (UnaryFunction) rememberedValue;
        composerImpl.endGroup(false);
        // The remembered modifier is added to the background only while disabled.
        UiModifier modifyIf = ComposablesKt.modifyIf(background, disabled, disabledModifier);
        CompositionLocalKey dimensionsKey = DimensionsKt.getLocalDimensions();
        UiModifier padded = androidx.compose.foundation.layout.a_2.u(modifyIf, ((Dimensions) composerImpl.consume(dimensionsKey)).paddingRegular, 0.0f, 2);
        HorizontalArrangement start = RowLayout.start;
        SpacedArrangement horizontalArrangement = RowLayout.spacedBy(((Dimensions) composerImpl.consume(dimensionsKey)).paddingExtraSmall);
        float paddingExtraSmall = ((Dimensions) composerImpl.consume(dimensionsKey)).paddingExtraSmall;
        HorizontalAlignment centerHorizontal = Alignments.centerHorizontal;
        SpacedArrangement verticalArrangement = new SpacedArrangement(paddingExtraSmall, false, new AlignmentLambda(centerHorizontal, 0));
        composerImpl.startReplaceableGroup(1098475987);
        FlowMeasure flowMeasure = LayoutHelper.flowPolicy(horizontalArrangement, verticalArrangement, Integer.MAX_VALUE, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.compoundKeyHash;
        LocalValues locals = composerImpl.currentLocals();
        NodeFactory factory = NodeOps.factory;
        ContentMaterializer composeUi = androidx.compose.ui.layout.a_2.i(padded);
        boolean validApplier = composerImpl.applier instanceof NodeApplier;
        // The node below needs a NodeApplier. Should throwApplierCrash return, throw null still
        // raises NullPointerException, so node code never runs with another applier.
        if (!validApplier) {
            Composables.throwApplierCrash();
            throw null;
        }
        composerImpl.startNode();
        // On first composition a node is created; afterwards the existing node at this position is
        // reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.setValue(composerImpl, flowMeasure, NodeOps.setMeasurePolicy);
        ComposeHelpers.setValue(composerImpl, locals, NodeOps.setLocals);
        NodeBlock setCompositeKeyHash = NodeOps.setKeyHash;
        // The key hash is written only on insert or when the stored value differs, which avoids
        // needless node updates.
        if (composerImpl.inserting || !Preconditions.areEqual(composerImpl.rememberedValue(), keyHash)) {
            F1_2.v(keyHash, composerImpl, keyHash, setCompositeKeyHash);
        }
        Content.emitContent(0, composeUi, new ContentLambda(composerImpl), composerImpl, 2058660585);
        FlowScope flowScope = FlowScope.INSTANCE;
        composerImpl.startReplaceableGroup(1916692);
        composerImpl.startReplaceableGroup(-2126367624);
        // Grades are shown up to the first one that is not available for purchase.
        for (final DispenserGrade dispenserGrade : list) {
            if (!dispenserGrade.getAvailableForPurchase()) {
                break;
            }
            // parseInt throws NumberFormatException for a non-numeric product code, which aborts
            // the whole list. A null product skips the grade, but its group is still opened and
            // closed so slot positions stay aligned.
            final Number gradeProduct = DispenserGradeProductKt.getGradeProduct(Integer.parseInt(dispenserGrade.getProductCode()));
            composerImpl.startReplaceableGroup(1916866);
            if (gradeProduct != null) {
                final int intValue = gradeProduct.intValue();
                composerImpl.startReplaceableGroup(733328855);
                BoxPolicy boxPolicy = BoxLayout.policy(Alignments.center, false, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int itemKeyHash = composerImpl.compoundKeyHash;
                LocalValues itemLocals = composerImpl.currentLocals();
                NodeFactory itemFactory = NodeOps.factory;
                ContentMaterializer composeUi2 = androidx.compose.ui.layout.a_2.i(FillSize.companion);
                // Reuses the applier check made for the flow row node.
                if (!validApplier) {
                    Composables.throwApplierCrash();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(itemFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeHelpers.setValue(composerImpl, boxPolicy, NodeOps.setMeasurePolicy);
                ComposeHelpers.setValue(composerImpl, itemLocals, NodeOps.setLocals);
                NodeBlock setCompositeKeyHash2 = NodeOps.setKeyHash;
                if (composerImpl.inserting || !Preconditions.areEqual(composerImpl.rememberedValue(), itemKeyHash)) {
                    F1_2.v(itemKeyHash, composerImpl, itemKeyHash, setCompositeKeyHash2);
                }
                Content.emitContent(0, composeUi2, new ContentLambda(composerImpl), composerImpl, 2058660585);
                composerImpl.startReplaceableGroup(-393746680);
                // While disabled, the placeholder is emitted first and the icon after it, in the
                // same centered box.
                if (!enabled) {
                    Placeholder(composerImpl, 0);
                }
                composerImpl.endGroup(false);
                // changed is 0, so GradeItem compares icon and name itself.
                GradeItem(intValue, 0, composerImpl, dispenserGrade.getName());
                composerImpl.endGroup(false);
                ComposeUtilsKt.setThreeFlags(composerImpl, true, false, false);
            }
            composerImpl.endGroup(false);
        }
        // These close, innermost first, the groups opened for the flow row. Any start added or
        // removed above needs a matching end here.
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        composerImpl.endGroup(true);
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart repeats the call with the list, the resolved enabled value and the
            // original changed and defaults bits.
            ToggleContentLambda toggleContentLambda = new ToggleContentLambda(list, enabled, changed, defaults, 2);
            endRestartGroup.block = toggleContentLambda;
        }
    }

}
