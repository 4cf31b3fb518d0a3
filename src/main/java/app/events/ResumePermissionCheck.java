package app.events;

import M.j0_2;

import android.content.Context;
import android.os.Build;

import androidx.core.app.N_2;
import androidx.core.app.O_2;

import androidx.lifecycle.Lifecycle;

import app.permission.CheckPermission;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.k_2;
import app.function.n_2;

/**
 * On ON_RESUME, emits CheckPermission and then stores whether notifications are allowed in
 * permissionState. Every other event leaves both untouched.
 */
public final class ResumePermissionCheck extends i_2 implements n_2 {
    public final Lifecycle.Event event;
    public final k_2 collector;
    public final Context context;
    public final w3.h_2 permissionChecker;
    public final j0_2 permissionState;

    public ResumePermissionCheck(Lifecycle.Event lifecycleEvent, k_2 function1, Context context, w3.h_2 permissionSource, j0_2 stateHolder, f_2 continuation) {
        super(2, continuation);
        this.event = lifecycleEvent;
        this.collector = function1;
        this.context = context;
        this.permissionChecker = permissionSource;
        this.permissionState = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumePermissionCheck) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        return new ResumePermissionCheck(this.event, this.collector, this.context, this.permissionChecker, this.permissionState, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // A null event throws NullPointerException here.
        switch (this.event) {
            case ON_RESUME:
                // Sent on every resume, whatever permission result is computed below.
                this.collector.invoke(CheckPermission.INSTANCE);
                // On API 33 and above permissionSource must be a w3.g_2 or the cast throws. Below
                // 33 it is never read.
                w3.h_2 permissionSource = this.permissionChecker;
                Context context = this.context;
                // Below API 33 notifications need no runtime permission, so the system setting decides
                Boolean valueOf = Build.VERSION.SDK_INT < 33 ? Boolean.valueOf(N_2.a(new O_2(context).a)) : Boolean.valueOf(o7.b_2.p(((w3.g_2) permissionSource).b(), w3.k_2.a));
                // Boolean.valueOf never returns null, so readers of permissionState can unbox it
                // directly.
                this.permissionState.setValue(valueOf);
                break;
            default:
                break;
        }
        return z_2.a;
    }
}
