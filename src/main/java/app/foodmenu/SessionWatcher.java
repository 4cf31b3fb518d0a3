package app.foodmenu;

import app.session.SessionCheck;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.k_2;
import app.function.n_2;

/**
 * Reports a SessionCheck to the collector only when the session's a() check passes; otherwise each
 * run does nothing.
 */
public final class SessionWatcher extends i_2 implements n_2 {
    public final w3.a_2 session;
    public final k_2 collector;

    public SessionWatcher(w3.a_2 session, k_2 collector, f_2 continuation) {
        super(2, continuation);
        this.session = session;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through p and runs that one, so no state carries over
        // between calls.
        return ((SessionWatcher) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        return new SessionWatcher(this.session, this.collector, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        w3.a_2 session = this.session;
        // Throws ClassCastException if session is not a w3.d_2.
        if (((w3.d_2) session).a()) {
            this.collector.invoke(new SessionCheck(session));
        }
        return z_2.a;
    }
}
