package app.foodmenu;

import M.Z0_2;
import M.h0_2;
import M.j0_2;
import M.q1_2;

import app.category.CategoryList;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import java.util.List;

import l3.B_2;

import app.function.n_2;

import app.ui.compose4.N_2;

/**
 * Sets targetState from the entry of categoryByIndex that indexState points at, but only while
 * enabledFlag is false and settings.a() holds.
 */
public final class CategoryIndexSync extends i_2 implements n_2 {
    public final N_2 settings;
    public final CategoryList categories;
    public final j0_2 enabledFlag;
    public final q1_2 indexState;
    public final h0_2 targetState;

    public CategoryIndexSync(N_2 flagSettings, CategoryList categoryList, j0_2 stateHolder, q1_2 mutableState, h0_2 intState, f_2 continuation) {
        super(2, continuation);
        this.settings = flagSettings;
        this.categories = categoryList;
        this.enabledFlag = stateHolder;
        this.indexState = mutableState;
        this.targetState = intState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryIndexSync) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        q1_2 mutableState = this.indexState;
        h0_2 intState = this.targetState;
        return new CategoryIndexSync(this.settings, this.categories, this.enabledFlag, mutableState, intState, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // enabledFlag must hold a Boolean; a null value throws NullPointerException on unboxing.
        if (!(Boolean) this.enabledFlag.getValue()) {
            N_2 flagSettings = this.settings;
            if (flagSettings.a()) {
                q1_2 mutableState = this.indexState;
                int intValue = ((Number) mutableState.getValue()).intValue();
                // indexState is read as one-based: 3 reads entry 2, and both 0 and 1 read entry 0.
                // A negative value or one above the list size throws IndexOutOfBoundsException.
                if (intValue == 0) {
                    intValue = 0;
                } else {
                    intValue = ((Number) mutableState.getValue()).intValue() - 1;
                }
                List categoryByIndex = this.categories.categoryByIndex;
                int intValue2 = 0;
                // An empty list gives a target of 0 instead of failing on get.
                if (!categoryByIndex.isEmpty()) {
                    intValue2 = ((Number) categoryByIndex.get(intValue)).intValue();
                }
                // Throws ClassCastException if targetState is not a Z0_2.
                Z0_2 mutableIntState = (Z0_2) this.targetState;
                // Skips the write when the target already holds this value.
                if (mutableIntState.j() != intValue2) {
                    mutableIntState.k(intValue2);
                }
            }
        }
        return z_2.a;
    }
}
