package app.delegates;

import K.Z2_2;
import K.j3_2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SnackbarController {
	public Context context = null;
	public j3_2 snackbarHolder = null;
	public CoroutineScope scope = null;

	public static void showMessage(SnackbarController controller, String message, MessageType type, int mask) {
		// Bit 2 of the mask marks an omitted type argument, which then falls back to DEFAULT.
		MessageType resolvedType = (mask & 2) != 0 ? MessageType.DEFAULT : type;
		// Duration is always Short, and callers of showMessage cannot choose it.
		Z2_2 duration = Z2_2.Short;

		controller.getClass();
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		Intrinsics.checkNotNullParameter(duration, "duration");

		// The scope field starts as null. Until it is set, messages are dropped silently.
		CoroutineScope scope = controller.scope;
		if (scope != null) {
			b5.b_2.b0(scope, null, null, new ShowSnackbar(controller, resolvedType, duration, message, null), 3);
		}
	}
}
