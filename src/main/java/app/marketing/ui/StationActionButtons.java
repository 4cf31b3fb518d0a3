/*
 * Draws one station action button through StationButtonLayouts.ActionButtonColumn. It reads the
 * changed and defaults bit masks to learn which arguments moved, skips the body when none did,
 * fills in defaults, remembers the click callback, picks an icon size from button size and
 * country, and registers itself to be re-run with the same arguments.
 */
package app.marketing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class StationActionButtons {
    public static final void ActionButton(Modifier modifier, final int iconRes, final Function0<Unit> onClick, ButtonSize buttonSize, final String title, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(title, "title");
        Composer composerImpl = composer.startRestartGroup(1271498806);
        // defaults uses one bit per parameter in order: 1 modifier, 2 iconRes, 4 onClick, 8
        // buttonSize, 16 title; only the modifier and size bits substitute a value later.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        // changed and dirty give each parameter a three-bit slot (14, 112, 896, 7168, 57344);
        // within a slot 2 means unchanged and 4 changed. A defaulted modifier gets 6, a slot the
        // caller already filled is kept, else the composer is asked.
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
            dirty |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        ButtonSize size;
        if (sizeDefault != 0) {
            dirty |= 3072;
            size = buttonSize;
        } else if ((changed & 7168) == 0) {
            size = buttonSize;
            dirty |= composerImpl.changed(size) ? 2048 : 1024;
        } else {
            size = buttonSize;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.changed(title) ? 16384 : 8192;
        }
        // Skipping needs every slot to read unchanged, 9362 = 2+16+128+1024+8192, with bit 0
        // clear, and the composer must allow it. For example a changed title sets 16384 instead of
        // 8192, so the masked value lacks 8192 and the body runs.
        if ((46811 & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // Any size passed with defaults bit 8, null included, becomes ButtonSize.DEFAULT here,
            // before the switch reads it.
            if (sizeDefault != 0) {
                size = ButtonSize.DEFAULT;
            }
            composerImpl.startReplaceableGroup(-1091055569);
            // True only when the onClick slot is exactly 256. A defaulted slot (384), or one
            // supplied by the caller, keeps the cached callback unless cached equals Composer.Empty.
            boolean onClickChanged = (dirty & 896) == 256;
            Object cached = composerImpl.rememberedValue();
            // Reuses the remembered click callback unless onClick changed
            Function0<Unit> clickAction;
            if (onClickChanged || cached == Composer.Companion.getEmpty()) {
                clickAction = () -> {
                    onClick.invoke();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(clickAction);
            } else {
                clickAction = (Function0<Unit>) cached;
            }
            composerImpl.endReplaceableGroup();
            // Icons are smaller in Finland regardless of the button size
            int iconSize;
            switch (size) {
                case DEFAULT:
                    // Example: DEFAULT gives 40 and LARGE 48 when getSwedish() is not FINLAND, and
                    // both give 32 when it is.
                    iconSize = CountryCode.Companion.getSwedish() == CountryCode.FINLAND ? 32 : 40;
                    break;
                case LARGE:
                    iconSize = CountryCode.Companion.getSwedish() == CountryCode.FINLAND ? 32 : 48;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A column with the round icon box, sized by the button size, and the title under it.
            StationButtonLayouts.ActionButtonColumn(modifier2, iconRes, clickAction, size.getValue(), iconSize, title, composerImpl);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The possibly defaulted modifier and size are copied into finals so the re-run lambda
            // can capture them.
            final Modifier finalModifier = modifier2;
            final ButtonSize finalSize = size;
            // Recomposes this button with the same arguments
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer obj, Integer obj2) {
                    obj2.intValue();
                    // Passing changed | 1 sets bit 0, which fails the skip check, so the re-run
                    // always executes the body; defaults is passed unchanged so defaulted
                    // arguments are re-filled.
                    StationActionButtons.ActionButton(finalModifier, iconRes, onClick, finalSize, title, obj, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
