/*
 * Coroutine body that dismisses whatever snackbar the controller's host state is currently
 * showing. invoke builds a fresh job through create and runs invokeSuspend once. The body never
 * suspends, so the job completes at once and returns Unit.
 */
package app.delegates;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissSnackbarJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final SnackbarController controller;

	public DismissSnackbarJob(SnackbarController controller, Continuation completion) {
		super(2, completion);
		this.controller = controller;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// invoke ignores what invokeSuspend returns and always hands back Unit.
		DismissSnackbarJob job = (DismissSnackbarJob) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		job.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new DismissSnackbarJob(controller, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		// Either the host state or its current snackbar may be null. Each case makes the job a
		// no-op, for example when no snackbar is on screen or no host state has been assigned yet.
		SnackbarHostState snackbarHolder = controller.snackbarHolder;
		if (snackbarHolder != null) {
			SnackbarData snackbar = snackbarHolder.getCurrentSnackbarData();
			if (snackbar != null) {
				snackbar.dismiss();
			}
		}

		return Unit.INSTANCE;
	}
}
