package app.marketing.ui;

import A0.F_2;

import K.A1_2;
import K.g1_2;
import K.r4_2;

import M.A0_2;
import M.Q0_2;
import M.u0_2;

import androidx.fragment.app.B_2;

import app.startup2.ComposeUtilsKt;
import app.ui.theme.AppColors;
import app.ui.theme.Colors;
import app.ui.theme.ContentColors;
import app.ui.theme.CustomTypography;
import app.ui.theme.Dimensions;
import app.ui.theme.ShapeDefaults;

import com.google.android.gms.internal.measurement.F1_2;

import r0.N_2;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class StationActionButtons {
    /**
     * Draws a column with a round clickable icon box and the title under it. Defaults bit 1
     * replaces modifier with the companion, and bit 8 replaces size with DEFAULT. Bits 2, 4 and 16
     * only mark slots.
     */
    public static final void ActionButton(Y.o_2 modifier, final int iconRes, final q7.a_2 onClick, ButtonSize buttonSize, final String title, M.n_2 composer, final int changed, final int defaults) {
        o7.b_2.z(onClick, "onClick");
        o7.b_2.z(title, "title");
        M.r_2 composerImpl = (M.r_2) composer;
        composerImpl.X(1271498806);
        // Each argument owns a 3-bit slot in dirty: modifier 14, iconRes 112, onClick 896, size
        // 7168, title 57344. A defaulted argument fills its slot with 6, 48, 384, 3072 or 24576.
        int modifierDefault = defaults & 1;
        int dirty;
        Y.o_2 modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.h(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.f(iconRes) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.j(onClick) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        ButtonSize size;
        if (sizeDefault != 0) {
            dirty |= 3072;
            size = buttonSize;
        } else if ((changed & 7168) == 0) {
            size = buttonSize;
            dirty |= composerImpl.h(size) ? 2048 : 1024;
        } else {
            size = buttonSize;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.h(title) ? 16384 : 8192;
        }
        // Skipping needs every slot at its low value under mask 46811: 2+16+128+1024+8192 = 9362.
        // Bit 0 must also be clear, so a restart with changed | 1 never skips.
        if ((46811 & dirty) == 9362 && composerImpl.C()) {
            composerImpl.Q();
        } else {
            Y.l_2 companion = Y.l_2.b;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // Size is resolved only on this path. On the skip path it keeps the passed value,
            // possibly null. The restart resolves it again because defaults is unchanged.
            if (sizeDefault != 0) {
                size = ButtonSize.DEFAULT;
            }
            Y.e_2 horizontalAlignment = Y.a_2.q;
            composerImpl.W(-483455358);
            N_2 columnPolicy = w.z_2.a(w.n_2.c, horizontalAlignment, composerImpl);
            composerImpl.W(-1323940314);
            int compoundKey = composerImpl.P;
            u0_2 localMap = composerImpl.q();
            t0.l_2.t0_3.getClass();
            t0.j_2 nodeFactory = t0.k_2.b;
            U.a_2 columnContent = androidx.compose.ui.layout.a_2.i(modifier2);
            boolean hasApplier = composerImpl.a instanceof M.e_2;
            if (!hasApplier) {
                M.t_2.b0();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.p(nodeFactory);
            } else {
                composerImpl.l0();
            }
            t0.i_2 setMeasurePolicy = t0.k_2.f;
            A1_2.f0(composerImpl, columnPolicy, setMeasurePolicy);
            t0.i_2 setLocalMap = t0.k_2.e;
            A1_2.f0(composerImpl, localMap, setLocalMap);
            t0.i_2 setCompoundKey = t0.k_2.g;
            if (composerImpl.O || !o7.b_2.p(composerImpl.L(), compoundKey)) {
                F1_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
            }
            A3.a_2.x(0, columnContent, new Q0_2(composerImpl), composerImpl, 2058660585);
            // Round icon background sized by the button size
            Y.o_2 background = androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.k(companion, size.getValue_D9Ej5fM()), D.f_2.a), ((AppColors) composerImpl.n(Colors.lightContentColors)).buttonBackground, canvas.I.a);
            composerImpl.W(-1091055569);
            // True only when the onClick slot is exactly 256. A defaulted slot (384), or one
            // supplied by the caller, keeps the cached callback unless cached equals M.m_2.d.
            boolean onClickChanged = (dirty & 896) == 256;
            Object cached = composerImpl.L();
            // Reuses the remembered click callback unless onClick changed
            q7.a_2 clickAction = (q7.a_2) (onClickChanged || cached == M.m_2.d ? ComposeUtilsKt.rememberCallback(onClick, 14, composerImpl) : cached);
            composerImpl.u(false);
            // Only the sized icon box is clickable. The title is laid out outside it.
            Y.o_2 clickable = androidx.compose.foundation.a_2.j(background, false, clickAction, 7);
            composerImpl.W(733328855);
            N_2 boxPolicy = w.t_2.c(Y.a_2.d, false, composerImpl);
            composerImpl.W(-1323940314);
            int boxCompoundKey = composerImpl.P;
            u0_2 boxLocalMap = composerImpl.q();
            U.a_2 boxContent = androidx.compose.ui.layout.a_2.i(clickable);
            if (!hasApplier) {
                M.t_2.b0();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.p(nodeFactory);
            } else {
                composerImpl.l0();
            }
            A1_2.f0(composerImpl, boxPolicy, setMeasurePolicy);
            A1_2.f0(composerImpl, boxLocalMap, setLocalMap);
            if (composerImpl.O || !o7.b_2.p(composerImpl.L(), boxCompoundKey)) {
                F1_2.v(boxCompoundKey, composerImpl, boxCompoundKey, setCompoundKey);
            }
            A3.a_2.x(0, boxContent, new Q0_2(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            i0.f_2 painter = M.t_2.E0(iconRes, composerImpl);
            // Icons are smaller in Finland regardless of the button size
            int iconSize;
            // A null size with defaults bit 8 clear throws NullPointerException here. Finland gets
            // 32 for both sizes; elsewhere DEFAULT is 40 and LARGE is 48.
            switch (size) {
                case DEFAULT:
                    iconSize = CountryCode.Companion.getSwedish() == CountryCode.FINLAND ? 32 : 40;
                    break;
                case LARGE:
                    iconSize = CountryCode.Companion.getSwedish() == CountryCode.FINLAND ? 32 : 48;
                    break;
                default:
                    throw new B_2(0);
            }
            g1_2.b(painter, "", boxScope.a(androidx.compose.foundation.layout.d_2.k(companion, iconSize), Y.a_2.h), Colors.lightScheme.tint, composerImpl, 48, 0);
            F1_2.x(composerImpl, false, true, false, false);
            F_2 titleStyle = ((CustomTypography) composerImpl.n(ContentColors.darkContentColors)).body14Bold;
            // (dirty >> 12) & 14 moves the title slot from mask 57344 down to mask 14, the slot of
            // the text call's first argument.
            r4_2.b(title, androidx.compose.foundation.layout.a_2.w(companion, 0.0f, ((Dimensions) composerImpl.n(ShapeDefaults.shapes)).paddingSmall, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, (dirty >> 12) & 14, 0, 65532);
            F1_2.x(composerImpl, false, true, false, false);
        }
        A0_2 scope = composerImpl.w();
        if (scope != null) {
            // Captures the resolved modifier and size, so a restart reuses them with the original
            // defaults bits.
            final Y.o_2 finalModifier = modifier2;
            final ButtonSize finalSize = size;
            // Recomposes this button with the same arguments
            scope.d = new q7.n_2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Integer) obj2).intValue();
                    // changed | 1 sets bit 0, which the skip test never allows, so this call
                    // always runs the body.
                    StationActionButtons.ActionButton(finalModifier, iconRes, onClick, finalSize, title, (M.n_2) obj, changed | 1, defaults);
                    return d7.z_2.a;
                }
            };
        }
    }
}
