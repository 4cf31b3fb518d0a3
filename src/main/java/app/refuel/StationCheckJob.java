/*
 * Raises loadingState to true when the home UI state carries a non-null message, and otherwise
 * leaves it untouched. create copies the settings and state into a fresh job, and invoke runs it
 * once without suspending and returns Unit.
 */
package app.refuel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.home.HomeUiState;

public final class StationCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HomeUiState settings;
	public final MutableState loadingState;

	public StationCheckJob(HomeUiState settings, MutableState loadingState, Continuation completion) {
		super(2, completion);
		this.settings = settings;
		this.loadingState = loadingState;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		StationCheckJob job = (StationCheckJob) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		job.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new StationCheckJob(settings, loadingState, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		// This job only ever sets the flag to true; nothing here sets it back to false, so
		// clearing it falls to the code that reads it.
		if (settings.getMessage() != null) {
			Boolean value = Boolean.TRUE;
			loadingState.setValue(value);
		}

		return Unit.INSTANCE;
	}
}
