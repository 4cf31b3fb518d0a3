/*
 * Chooses the next step from the location permission state. If a rationale is due, it only
 * possibly requests notification permission. If all permissions are granted, it either sends a
 * pending Refuel, clearing the pending flag, or starts the location listener and possibly requests
 * notification permission. Otherwise it launches the location permission request. The notification
 * request needs the settings to ask for it, API 33 or later, a status other than Granted and no
 * rationale due.
 */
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

import app.home.HomeUiState;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;
import com.google.accompanist.permissions.PermissionsUtilKt;

public final class LocationPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MultiplePermissionsState permissionChecker;
	public final HomeUiState settings;
	public final PermissionState state;
	public final Function1 callback;
	public final MutableState pendingState;

	public LocationPermissionJob(MultiplePermissionsState permissionChecker, HomeUiState settings, PermissionState state, Function1 callback, MutableState pendingState, Continuation completion) {
		super(2, completion);
		this.permissionChecker = permissionChecker;
		this.settings = settings;
		this.state = state;
		this.callback = callback;
		this.pendingState = pendingState;
	}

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

		MultiplePermissionsState checker = permissionChecker;
		// isGranted holds getShouldShowRationale(), so the branch below is taken when a rationale
		// is due, not when permission is granted.
		boolean isGranted = checker.getShouldShowRationale();
		Unit unit = Unit.INSTANCE;

		PermissionStatus.Granted grantedStatus = PermissionStatus.Granted.INSTANCE;
		PermissionState state = this.state;
		HomeUiState settings = this.settings;

		// When checker.getShouldShowRationale() is true, no action is sent. At most the notification request below can
		// happen.
		if (isGranted) {
			if (settings.getAskForNotifications()) {
				Intrinsics.checkNotNullParameter(state, "state");
				// The notification runtime permission exists only from API level 33, so on older
				// devices nothing is requested.
				if (Build.VERSION.SDK_INT >= 33) {
					// The cast requires the library's MutablePermissionState; any other
					// PermissionState implementation throws ClassCastException here.
					MutablePermissionState request = (MutablePermissionState) state;
					PermissionStatus status = request.getStatus();
					Intrinsics.checkNotNullParameter(status, "<this>");
					// A request is launched only when the status is not Granted and its rationale
					// flag is false. For example, a Denied status with a rationale due launches
					// nothing.
					if (!Intrinsics.areEqual(status, grantedStatus) && !PermissionsUtilKt.getShouldShowRationale(request.getStatus())) {
						request.launchPermissionRequest();
					}
				}
			}
			return unit;
		}

		if (checker.getAllPermissionsGranted()) {
			MutableState pendingState1 = pendingState;
			// The unboxing expects pendingState to hold a non-null Boolean; a null would throw
			// NullPointerException.
			boolean booleanValue = (Boolean) pendingState1.getValue();
			Function1 callback1 = callback;
			// A pending refuel takes precedence. The flag is cleared first so that a later run
			// does not send Refuel again, and the listener start and the notification request are
			// skipped.
			if (booleanValue) {
				pendingState1.setValue(Boolean.FALSE);
				callback1.invoke(Refuel.INSTANCE);
				return unit;
			}
			// The listener gets true because all permissions were just confirmed as granted.
			callback1.invoke(new StartLocationListener(true));
			if (settings.getAskForNotifications()) {
				Intrinsics.checkNotNullParameter(state, "state");
				if (Build.VERSION.SDK_INT >= 33) {
					MutablePermissionState request = (MutablePermissionState) state;
					PermissionStatus status = request.getStatus();
					Intrinsics.checkNotNullParameter(status, "<this>");
					if (!Intrinsics.areEqual(status, grantedStatus) && !PermissionsUtilKt.getShouldShowRationale(request.getStatus())) {
						request.launchPermissionRequest();
					}
				}
			}
		} else {
			// Reached only when both checker.getShouldShowRationale() and checker.getAllPermissionsGranted() return false.
			checker.launchMultiplePermissionRequest();
		}

		return unit;
	}
}
