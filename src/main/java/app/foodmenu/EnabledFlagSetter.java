package app.foodmenu;

import M.j0_2;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.n_2;

/**
 * Sets flag to true on every run, with no condition. A CategoryIndexSync reading the same holder
 * then skips its work.
 */
public final class EnabledFlagSetter extends i_2 implements n_2 {
    public final j0_2 flag;

    public EnabledFlagSetter(j0_2 stateHolder, f_2 continuation) {
        super(2, continuation);
        this.flag = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledFlagSetter) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        return new EnabledFlagSetter(this.flag, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        this.flag.setValue(Boolean.TRUE);
        return z_2.a;
    }
}
