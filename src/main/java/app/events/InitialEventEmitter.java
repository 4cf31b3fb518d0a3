package app.events;

import account.actions.GetAccountDetails;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.k_2;
import app.function.n_2;

/**
 * Sends GetAccountDetails.INSTANCE to the emitter on every run with no condition, so running it
 * twice sends the event twice.
 */
public final class InitialEventEmitter extends i_2 implements n_2 {
    public final k_2 emitter;

    public InitialEventEmitter(k_2 function1, f_2 continuation) {
        super(2, continuation);
        this.emitter = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialEventEmitter) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        return new InitialEventEmitter(this.emitter, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        this.emitter.invoke(GetAccountDetails.INSTANCE);
        return z_2.a;
    }
}
