package app.events;

import app.permission.PermissionResult;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.k_2;
import app.function.n_2;

/**
 * Turns the status into a PermissionResult: w3.k_2 emits true, w3.j_2 emits false. Any other
 * status, including null, emits nothing.
 */
public final class PermissionStateEmitter extends i_2 implements n_2 {
    public final w3.h_2 connectivity;
    public final k_2 emitter;

    public PermissionStateEmitter(w3.h_2 permissionSource, k_2 function1, f_2 continuation) {
        super(2, continuation);
        this.connectivity = permissionSource;
        this.emitter = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionStateEmitter) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        return new PermissionStateEmitter(this.connectivity, this.emitter, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // Throws ClassCastException if the source is not a w3.g_2.
        w3.l_2 status = ((w3.g_2) this.connectivity).b();
        boolean z = status instanceof w3.k_2;
        k_2 function1 = this.emitter;
        if (z) {
            function1.invoke(new PermissionResult(true));
        } else if (status instanceof w3.j_2) {
            function1.invoke(new PermissionResult(false));
        }
        return z_2.a;
    }
}
