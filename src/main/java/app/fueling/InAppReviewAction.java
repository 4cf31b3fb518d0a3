package app.fueling;

import android.content.Context;
import android.util.Log;

import fueling2.FuelingDeliveryNoteUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import l3.B_2;

/**
 * Coroutine body with no suspension point, so it runs to completion and always returns Unit.
 * invoke builds a fresh copy through create, whose first argument is unused.
 */
public final class InAppReviewAction extends SuspendLambda implements Function2 {
    public final Context appContext;
    public final FuelingDeliveryNoteUiState viewModel;

    public InAppReviewAction(FuelingDeliveryNoteUiState fuelingDeliveryNoteUiState, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fuelingDeliveryNoteUiState;
        this.appContext = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InAppReviewAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new InAppReviewAction(viewModel, appContext, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.p1(obj);
        // The in-app review is requested only when the counter reaches 3.
        if (viewModel.unratedCounter == 3) {
            Context context = appContext;
            Context applicationContext = context.getApplicationContext();
            Context applicationContext1 = applicationContext.getApplicationContext();
            // Uses the application context's own application context when that is non-null,
            // otherwise the first one.
            Context reviewContext = applicationContext1 != null ? applicationContext1 : applicationContext;
            Object[] args = new Object[1];
            j4.b_2 reviewManager = new j4.b_2(new e5.e_2(reviewContext));
            e5.e_2 reviewService = (e5.e_2) reviewManager.e;
            U3.t_2 logger = e5.e_2.c;
            args[0] = reviewService.b;
            logger.c("requestInAppReview (%s)", args);
            B4.s_2 task;
            // Without a connection the task is built directly and no request is posted.
            if (reviewService.a == null) {
                logger.a("Play Store app is either not installed or not the official version");
                task = B_2.P(new S3.k_2(-1, 2));
            } else {
                B4.k_2 taskSource = new B4.k_2();
                f5.i_2 serviceConnection = reviewService.a;
                f5.g_2 requestTask = new f5.g_2(reviewService, taskSource, taskSource, 2);
                // The task source is registered under the connection's lock before the request is
                // posted.
                synchronized (serviceConnection.f) {
                    serviceConnection.e.add(taskSource);
                    taskSource.a.l(new T3.t_2(serviceConnection, taskSource, 2));
                }
                synchronized (serviceConnection.f) {
                    // The counter is incremented on every request. An earlier value above zero
                    // only logs, and only at DEBUG level.
                    if (serviceConnection.k.getAndIncrement() > 0) {
                        U3.t_2 connectionLogger = serviceConnection.b;
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", U3.t_2.f(connectionLogger.e, "Already connected to the service.", noArgs));
                        }
                    }
                }
                f5.g_2 postTask = new f5.g_2(serviceConnection, taskSource, requestTask, 0);
                serviceConnection.a().post(postTask);
                task = taskSource.a;
            }
            // The listener is attached in both branches, so it also runs on the task built when
            // there is no connection.
            task.l(new com.google.firebase.messaging.g_2(1, context, reviewManager));
        }
        return Unit.INSTANCE;
    }
}
