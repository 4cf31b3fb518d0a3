package app.delegates;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SnackbarController {
	public Context context = null;
	public SnackbarHostState snackbarHolder = null;
	public CoroutineScope scope = null;

	public static void showMessage(SnackbarController controller, String message, MessageType type, int mask) {
		// Bit 2 of the mask marks an omitted type argument, which then falls back to DEFAULT.
		MessageType resolvedType = (mask & 2) != 0 ? MessageType.DEFAULT : type;
		// Duration is always Short, and callers of showMessage cannot choose it.
		SnackbarDuration duration = SnackbarDuration.Short;

		controller.getClass();
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		Intrinsics.checkNotNullParameter(duration, "duration");

		// The scope field starts as null. Until it is set, messages are dropped silently.
		CoroutineScope scope = controller.scope;
		if (scope != null) {
			BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ShowSnackbarKt.showSnackbar(controller, resolvedType, duration, message));
		}
	}

	public final void showMessage(String message, MessageType type) {
		showMessage(this, message, type, 0);
	}

	public final void showMessage(String message) {
		showMessage(this, message, null, 2);
	}
}
