/*
 * Turns a lifecycle event into refuel actions sent through the callback. A resume requests ads and
 * then starts the location listener with the current all-granted flag, a stop stops the listener,
 * and every other event sends nothing. create copies the event, callback and permission state into
 * a new job, and invoke runs it once without suspending.
 */
package app.refuel;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.accompanist.permissions.MultiplePermissionsState;

import app.action.GetAds;
import app.action.StartLocationListener;
import app.action.StopLocationListener;

public final class LifecycleEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Lifecycle.Event event;
	public final Function1 callback;
	public final MultiplePermissionsState permissions;

	public LifecycleEventJob(Lifecycle.Event event, Function1 callback, MultiplePermissionsState permissions, Continuation completion) {
		super(2, completion);
		this.event = event;
		this.callback = callback;
		this.permissions = permissions;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		LifecycleEventJob job = (LifecycleEventJob) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		job.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		Function1 callback1 = this.callback;
		MultiplePermissionsState permissions1 = this.permissions;
		return new LifecycleEventJob(event, callback1, permissions1, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		// The switch works on the enum ordinal, so its cases depend on the declaration order of
		// the Lifecycle.Event constants.
		int ordinal = event.ordinal();
		Function1 callback1 = this.callback;

		// Ordinal 2 is ON_RESUME, ordinal 4 is ON_STOP.
		switch (ordinal) {
			case 2:
				callback1.invoke(GetAds.INSTANCE);
				// Ads are requested before the listener starts. The listener receives whatever
				// allPermissionsGranted returns at the moment of the resume.
				callback1.invoke(new StartLocationListener(permissions.getAllPermissionsGranted()));
				break;
			case 4:
				// The stop action is sent whatever the permission state, even if no start action
				// was sent before it.
				callback1.invoke(StopLocationListener.INSTANCE);
				break;
			default:
				break;
		}

		return Unit.INSTANCE;
	}
}
