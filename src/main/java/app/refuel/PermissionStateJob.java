package app.refuel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.action.NotificationPermission;

public final class PermissionStateJob extends SuspendLambda implements Function2 {
	public final w3.h_2 permissionState;
	public final Function1 callback;

	public PermissionStateJob(w3.h_2 permissionState, Function1 callback, Continuation completion) {
		super(2, completion);
		this.permissionState = permissionState;
		this.callback = callback;
	}

	/**
	 * invokeSuspend never returns COROUTINE_SUSPENDED, so returning Unit directly matches its
	 * result.
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		PermissionStateJob job = (PermissionStateJob) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		job.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new PermissionStateJob(permissionState, callback, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		// A w3.k_2 status sends true and a w3.j_2 status sends false. Any other status sends
		// nothing, so the callback may not be called at all.
		w3.l_2 status = ((w3.g_2) permissionState).b();
		boolean isGranted = status instanceof w3.k_2;
		Function1 callback1 = this.callback;
		if (isGranted) {
			callback1.invoke(new NotificationPermission(true));
		} else if (status instanceof w3.j_2) {
			callback1.invoke(new NotificationPermission(false));
		}

		return Unit.INSTANCE;
	}
}
