/*
 * Coroutine body that runs when the delivery note UI state's unratedCounter is exactly 3. It asks
 * the Play in-app review API for a review flow and launches that flow once the request completes
 * successfully. The review manager is built from the application context, but the launch uses the
 * context the action was created with. invoke runs a fresh copy made by create. The body returns
 * Unit right after registering the listener, so the launch happens later, in the task's completion
 * callback.
 */
package app.fueling;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import fueling2.FuelingDeliveryNoteUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class InAppReviewAction extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        // The in-app review is requested only when the counter reaches 3.
        if (viewModel.unratedCounter == 3) {
            Context context = appContext;
            // getApplicationContext is called twice. If the second call yields null, the first
            // result is used, so reviewContext is non-null whenever the first call returned a
            // non-null context.
            Context applicationContext = context.getApplicationContext();
            Context applicationContext1 = applicationContext.getApplicationContext();
            Context reviewContext = applicationContext1 != null ? applicationContext1 : applicationContext;
            // Without the Play Store app the requested task fails and no review flow is launched.
            ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
            // requestReviewFlow returns a Task at once, and nothing here waits on it.
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();
            // The review flow is launched on the context the action was given once the request
            // succeeds.
            task.addOnCompleteListener(requested -> {
                // A failed request is dropped silently: there is no else branch, retry or log.
                if (requested.isSuccessful()) {
                    reviewManager.launchReviewFlow((Activity) context, requested.getResult());
                }
            });
        }
        return Unit.INSTANCE;
    }
}
