package app.events;

import androidx.lifecycle.Lifecycle;

import d7.z_2;

import h7.f_2;

import j7.i_2;

import l3.B_2;

import app.function.n_2;

/**
 * Calls callback only when the stored event is ON_RESUME. The event is fixed at construction, so
 * an instance either always fires or never does.
 */
public final class ResumeEventHandler extends i_2 implements n_2 {
    public final Lifecycle.Event event;
    public final q7.a_2 callback;

    public ResumeEventHandler(Lifecycle.Event lifecycleEvent, q7.a_2 action, f_2 continuation) {
        super(2, continuation);
        this.event = lifecycleEvent;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeEventHandler) p((G8.z_2) obj, (f_2) obj2)).t(z_2.a);
    }

    @Override
    public final f_2 p(Object obj, f_2 continuation) {
        return new ResumeEventHandler(this.event, this.callback, continuation);
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // A null event throws NullPointerException here.
        switch (this.event) {
            case ON_RESUME:
                this.callback.invoke();
                break;
            default:
                break;
        }
        return z_2.a;
    }
}
