/*
 * Reports the notification permission's current status to the callback as a
 * NotificationPermissionResult. create copies the permission state and callback into a fresh job.
 * invoke runs it once and returns Unit, since the body never suspends.
 */
package app.refuel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.home.event.NotificationPermissionResult;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;

public final class PermissionStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final PermissionState permissionState;
	public final Function1 callback;

	public PermissionStateJob(PermissionState permissionState, Function1 callback, Continuation completion) {
		super(2, completion);
		this.permissionState = permissionState;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each call builds a new job through create, so only the captured permission state and
		// callback decide the result.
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

		// A Granted status sends true and a Denied status sends false. Any other status sends
		// nothing, so the callback may not be called at all.
		PermissionStatus status = ((MutablePermissionState) permissionState).getStatus();
		// Granted is tested first. Denied maps to false whatever its rationale flag says.
		boolean isGranted = status instanceof PermissionStatus.Granted;
		Function1 callback1 = this.callback;
		if (isGranted) {
			callback1.invoke(new NotificationPermissionResult(true));
		} else if (status instanceof PermissionStatus.Denied) {
			callback1.invoke(new NotificationPermissionResult(false));
		}

		return Unit.INSTANCE;
	}
}
