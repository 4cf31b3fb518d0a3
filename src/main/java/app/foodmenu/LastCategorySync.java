package app.foodmenu;

import M.Z0_2;
import M.h0_2;

import app.category.CategoryList;

import d7.z_2;

import e7.u_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.n_2;

import app.ui.compose4.N_2;

/**
 * When settings.a() is false, writes the value u_2.V0 picks from categoryByIndex into target. A
 * null result skips the write and keeps the old value.
 */
public final class LastCategorySync extends i_2 implements n_2 {
    public final CategoryList categories;
    public final N_2 settings;
    public final h0_2 target;

    public LastCategorySync(CategoryList categories, N_2 settings, h0_2 target, f_2 continuation) {
        super(2, continuation);
        this.categories = categories;
        this.settings = settings;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastCategorySync) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        N_2 settings = this.settings;
        h0_2 intState = this.target;
        return new LastCategorySync(categories, settings, intState, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // Elements must be Integer, not just Number, or this cast throws.
        Integer num = (Integer) u_2.V0((Iterable) categories.categoryByIndex);
        if (!settings.a() && num != null) {
            ((Z0_2) target).k(num.intValue());
        }
        return z_2.a;
    }
}
