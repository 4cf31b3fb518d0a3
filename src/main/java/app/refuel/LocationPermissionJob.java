package app.refuel;

import android.os.Build;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.action.Refuel;
import app.action.StartLocationListener;

import ui.StationUiState;

public final class LocationPermissionJob extends SuspendLambda implements Function2 {
	public final w3.a_2 permissionChecker;
	public final StationUiState settings;
	public final w3.h_2 state;
	public final Function1 callback;
	public final MutableState pendingState;

	public LocationPermissionJob(w3.a_2 permissionChecker, StationUiState settings, w3.h_2 state, Function1 callback, MutableState pendingState, Continuation completion) {
		super(2, completion);
		this.permissionChecker = permissionChecker;
		this.settings = settings;
		this.state = state;
		this.callback = callback;
		this.pendingState = pendingState;
	}

	/**
	 * Unlike the sibling jobs, this passes on what invokeSuspend returns, which is always Unit.
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((LocationPermissionJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		Function1 callback1 = callback;
		MutableState pendingState1 = pendingState;
		return new LocationPermissionJob(permissionChecker, settings, state, callback1, pendingState1, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		w3.d_2 checker = (w3.d_2) permissionChecker;
		boolean isGranted = checker.b();
		Unit unit = Unit.INSTANCE;

		w3.k_2 grantedStatus = w3.k_2.a;
		w3.h_2 state = this.state;
		StationUiState settings = this.settings;

		// When checker.b() is true, no action is sent. At most the notification request below can
		// happen.
		if (isGranted) {
			if (settings.askForNotifications) {
				Intrinsics.checkNotNullParameter(state, "state");
				// The request only runs on API level 33 or higher; older devices skip it.
				if (Build.VERSION.SDK_INT >= 33) {
					w3.g_2 request = (w3.g_2) state;
					w3.l_2 status = request.b();
					Intrinsics.checkNotNullParameter(status, "<this>");
					if (!Intrinsics.areEqual(status, grantedStatus) && !a2.f_2.r(request.b())) {
						request.c();
					}
				}
			}
			return unit;
		}

		if (checker.a()) {
			MutableState pendingState1 = pendingState;
			boolean booleanValue = (Boolean) pendingState1.getValue();
			Function1 callback1 = callback;
			// A pending flag turns this call into a Refuel. The flag is cleared first so a rerun
			// cannot refuel twice. The listener start and the notification request are skipped on
			// this path.
			if (booleanValue) {
				pendingState1.setValue(Boolean.FALSE);
				callback1.invoke(Refuel.INSTANCE);
				return unit;
			}
			// Without a pending flag, the listener always starts with true. The notification check
			// runs only after that.
			callback1.invoke(new StartLocationListener(true));
			if (settings.askForNotifications) {
				Intrinsics.checkNotNullParameter(state, "state");
				if (Build.VERSION.SDK_INT >= 33) {
					w3.g_2 request = (w3.g_2) state;
					w3.l_2 status = request.b();
					Intrinsics.checkNotNullParameter(status, "<this>");
					if (!Intrinsics.areEqual(status, grantedStatus) && !a2.f_2.r(request.b())) {
						request.c();
					}
				}
			}
		} else {
			// Reached only when both checker.b() and checker.a() return false.
			checker.c();
		}

		return unit;
	}
}
