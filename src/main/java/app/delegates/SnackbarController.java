/*
 * Holds a context, a snackbar host state and a coroutine scope, all null until other code assigns
 * them. It shows messages by launching a snackbar coroutine in that scope. Both instance overloads
 * funnel into the static showMessage, and show maps payment card outcomes to string resources
 * before calling them.
 */
package app.delegates;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import android.content.Context;

import app.paymentcard.PaymentCardAddFailed;
import app.paymentcard.PaymentCardNameAdded;
import app.paymentcard.PaymentCardRemoveFailed;
import app.paymentcard.PaymentCardRemoveSuccessful;
import app.paymentcard.PaymentCardResult;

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
		// Every message gets a short duration; no path in this class passes another.
		SnackbarDuration duration = SnackbarDuration.Short;

		controller.getClass();
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(resolvedType, "type");
		Intrinsics.checkNotNullParameter(duration, "duration");

		// When no scope has been assigned, nothing is launched and the message is dropped
		// silently, so scope must be set before any message can appear.
		CoroutineScope scope = controller.scope;
		if (scope != null) {
			BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ShowSnackbarKt.showSnackbar(controller, resolvedType, duration, message));
		}
	}

	public final void showMessage(String message, MessageType type) {
		showMessage(this, message, type, 0);
	}

	public final void showMessage(String message) {
		// Passing mask 2 makes the null type resolve to DEFAULT. For example, showMessage("Saved")
		// launches a short DEFAULT snackbar.
		showMessage(this, message, null, 2);
	}

	/**
	 * Shows a card action's outcome (the payment card list): the same messages as the card
	 * screens' result handlers; an outcome without a message shows nothing.
	 */
	public final void show(Context context, PaymentCardResult result) {
		if (result instanceof PaymentCardAddFailed) {
			showMessage(context.getString(se.st1.st1mobility.R.string.add_card_failed), MessageType.ERROR);
		} else if (result instanceof PaymentCardRemoveFailed) {
			showMessage(context.getString(2131821217), MessageType.ERROR);
		} else if (result instanceof PaymentCardRemoveSuccessful) {
			// Successful removal and an added name use the default message type, while the two
			// failures use ERROR.
			showMessage(context.getString(2131820862));
		} else if (result instanceof PaymentCardNameAdded) {
			showMessage(context.getString(2131820859));
		}
	}
}
