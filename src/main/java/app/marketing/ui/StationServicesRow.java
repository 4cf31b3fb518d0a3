package app.marketing.ui;

import K.A1_2;

import M.A0_2;
import M.Q0_2;
import M.u0_2;

import app.delegates.CommonStyles;
import app.delegates.EventForwarder;
import app.tracking.TrackedAction;
import app.ui.theme.Dimensions;
import app.ui.theme.ShapeDefaults;

import com.google.android.gms.internal.measurement.F1_2;

import r0.N_2;

import se.st1.st1mobility.core.model.CountryCode;

public abstract class StationServicesRow {
    /**
     * One row of station buttons spaced by paddingLarge. Finland shows car wash, refuel, offers,
     * food. Elsewhere it shows offers, refuel, food, and onCarWashClick is never used.
     */
    public static final void StationServices(Y.o_2 modifier, final q7.a_2 onFoodClick, final q7.a_2 onOffersClick, final q7.a_2 onCarWashClick, final q7.a_2 onStartRefuelClick, M.n_2 composer, final int changed, final int defaults) {
        o7.b_2.z(onFoodClick, "onFoodClick");
        o7.b_2.z(onOffersClick, "onOffersClick");
        o7.b_2.z(onCarWashClick, "onCarWashClick");
        o7.b_2.z(onStartRefuelClick, "onStartRefuelClick");
        M.r_2 composerImpl = (M.r_2) composer;
        composerImpl.X(-18481642);
        // Slots in dirty: modifier 14, onFoodClick 112, onOffersClick 896, onCarWashClick 7168,
        // onStartRefuelClick 57344. A defaulted argument fills its slot with 6, 48, 384, 3072 or
        // 24576.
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
            dirty |= composerImpl.j(onFoodClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.j(onOffersClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.j(onCarWashClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.j(onStartRefuelClick) ? 16384 : 8192;
        }
        // Skips only when all five slots read 2, 16, 128, 1024 and 8192 (sum 9362) and bit 0 is
        // clear.
        if ((46811 & dirty) == 9362 && composerImpl.C()) {
            composerImpl.Q();
        } else {
            Y.l_2 companion = Y.l_2.b;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            EventForwarder tracker = (EventForwarder) composerImpl.n(CommonStyles.primaryStyle);
            // The country is read once so that both country checks below agree within one pass.
            CountryCode swedish = CountryCode.Companion.getSwedish();
            Y.o_2 rowModifier = androidx.compose.foundation.layout.d_2.d(modifier2, 1.0f);
            w.e_2 defaultArrangement = w.n_2.a;
            float spacing = ((Dimensions) composerImpl.n(ShapeDefaults.shapes)).paddingLarge;
            Y.e_2 horizontalAlignment = Y.a_2.q;
            w.i_2 arrangement = new w.i_2(spacing, true, new w.l_2(horizontalAlignment, 0));
            Y.f_2 alignment = Y.a_2.o;
            composerImpl.W(693286680);
            N_2 measurePolicy = w.r0_2.a(arrangement, alignment, composerImpl);
            composerImpl.W(-1323940314);
            int compoundKey = composerImpl.P;
            u0_2 localMap = composerImpl.q();
            t0.l_2.t0_3.getClass();
            t0.j_2 nodeFactory = t0.k_2.b;
            U.a_2 content = androidx.compose.ui.layout.a_2.i(rowModifier);
            if (!(composerImpl.a instanceof M.e_2)) {
                M.t_2.b0();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.p(nodeFactory);
            } else {
                composerImpl.l0();
            }
            A1_2.f0(composerImpl, measurePolicy, t0.k_2.f);
            A1_2.f0(composerImpl, localMap, t0.k_2.e);
            t0.i_2 setCompoundKey = t0.k_2.g;
            if (composerImpl.O || !o7.b_2.p(composerImpl.L(), compoundKey)) {
                F1_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey);
            }
            A3.a_2.x(0, content, new Q0_2(composerImpl), composerImpl, 2058660585);
            // Finland shows car wash first and offers after refuel
            if (swedish == CountryCode.FINLAND) {
                composerImpl.W(-374300243);
                // changed 6 marks the modifier slot, and defaults 8 turns the null size into
                // DEFAULT.
                StationActionButtons.ActionButton(M.t_2.z0(companion, "CarWashButton"), 2131165386, new TrackedAction(tracker, onCarWashClick, 2), null, A1_2.j0(2131820578, composerImpl), composerImpl, 6, 8);
                composerImpl.u(false);
            } else {
                composerImpl.W(-374299849);
                // Offers carries 3 here but 5 in the Finland position. Its tag string stays
                // "OffersButton" in both.
                StationActionButtons.ActionButton(M.t_2.z0(companion, "OffersButton"), 2131165433, new TrackedAction(tracker, onOffersClick, 3), null, A1_2.j0(2131820609, composerImpl), composerImpl, 6, 8);
                composerImpl.u(false);
            }
            // 3078 is 6 for the modifier slot plus 3072 for the size slot. defaults 0 keeps LARGE
            // as passed.
            StationActionButtons.ActionButton(M.t_2.z0(companion, "RefuelButton"), 2131165446, new TrackedAction(tracker, onStartRefuelClick, 4), ButtonSize.LARGE, A1_2.j0(2131820614, composerImpl), composerImpl, 3078, 0);
            // This W and the u(false) after the if run on every path, whether or not the offers
            // button is emitted.
            composerImpl.W(-374299067);
            if (swedish == CountryCode.FINLAND) {
                StationActionButtons.ActionButton(M.t_2.z0(companion, "OffersButton"), 2131165433, new TrackedAction(tracker, onOffersClick, 5), null, A1_2.j0(2131820609, composerImpl), composerImpl, 6, 8);
            }
            composerImpl.u(false);
            StationActionButtons.ActionButton(M.t_2.z0(companion, "FoodMenuButton"), 2131165448, new TrackedAction(tracker, onFoodClick, 6), null, A1_2.j0(2131820592, composerImpl), composerImpl, 6, 8);
            F1_2.x(composerImpl, false, true, false, false);
        }
        A0_2 scope = composerImpl.w();
        if (scope != null) {
            final Y.o_2 finalModifier = modifier2;
            // Recomposes this row with the same arguments
            scope.d = new q7.n_2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Integer) obj2).intValue();
                    // changed | 1 sets bit 0, so this restart always runs the body instead of
                    // skipping.
                    StationServicesRow.StationServices(finalModifier, onFoodClick, onOffersClick, onCarWashClick, onStartRefuelClick, (M.n_2) obj, changed | 1, defaults);
                    return d7.z_2.a;
                }
            };
        }
    }
}
