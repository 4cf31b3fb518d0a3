/*
 * Checks a multiple-permission state once per run and, when every permission in it is granted,
 * passes a SessionCheck built from that same state to the collector. The state and collector are
 * shared by every run, and the body returns Unit without suspending.
 */
package app.foodmenu;

import app.session.SessionCheck;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.MutableMultiplePermissionsState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SessionWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiplePermissionsState session;
    public final Function1 collector;

    public SessionWatcher(MultiplePermissionsState session, Function1 collector, Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs that one, so no state carries over
        // between calls.
        return ((SessionWatcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionWatcher(this.session, this.collector, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        MultiplePermissionsState session = this.session;
        // Throws ClassCastException if session is not a MutableMultiplePermissionsState.
        if (((MutableMultiplePermissionsState) session).getAllPermissionsGranted()) {
            // Nothing is sent while any permission is missing, so the collector gets no call
            // rather than a negative result; for example one denied out of two gives no call.
            this.collector.invoke(new SessionCheck(session));
        }
        return Unit.INSTANCE;
    }
}
