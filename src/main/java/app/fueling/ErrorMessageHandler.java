/*
 * Collects flow values and turns them into snackbar messages and a completion callback, with mode
 * choosing how each value is read. Mode 0 expects a DialogResult, modes 1 and 2 a
 * PaymentCardResult routed through handleResult, and any other mode an OperationResult. Message
 * text comes from string resources of the given context and is shown through the snackbar
 * controller. onDone runs only on the outcomes selected below.
 */
package app.fueling;

import android.content.Context;

import app.delegates.MessageType;
import app.delegates.SnackbarController;
import app.events.DialogResult;
import app.events.Dismissed;
import app.paymentcard.PaymentCardNameAdded;
import app.paymentcard.PaymentCardRemoveFailed;
import app.paymentcard.PaymentCardRemoveSuccessful;
import app.paymentcard.PaymentCardResult;
import results.OperationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorMessageHandler implements FlowCollector {
    /**
     * Fixed at construction and never changed. It also decides which type each emitted value is
     * cast to, so a value of the wrong type fails with ClassCastException.
     */
    public final int mode;

    public final SnackbarController notifier;

    public final Context context;

    public final Function0 onDone;

    /**
     * Mode 1 reports card removal: a failure gives an error message, and a success runs onDone and
     * then shows a plain message. Any other mode, which from emit means 2, reacts only to
     * PaymentCardNameAdded. All other results are ignored.
     */
    public final Object handleResult(final PaymentCardResult result) {
        int mode2 = this.mode;
        Unit unit = Unit.INSTANCE;
        SnackbarController notifier = this.notifier;
        Context context = this.context;
        Function0 onDone = this.onDone;
        switch (mode2) {
            case 1:
                if (result instanceof PaymentCardRemoveFailed) {
                    MessageType type = MessageType.ERROR;
                    String string = context.getString(2131821217);
                    SnackbarController.showMessage(notifier, string, type, 4);
                } else if (result instanceof PaymentCardRemoveSuccessful) {
                    onDone.invoke();
                    String msg = context.getString(2131820862);
                    SnackbarController.showMessage(notifier, msg, null, 6);
                }
                return unit;
            default:
                if (result instanceof PaymentCardNameAdded) {
                    onDone.invoke();
                    String string = context.getString(2131820859);
                    SnackbarController.showMessage(notifier, string, null, 6);
                }
                return unit;
        }
    }

    public ErrorMessageHandler(Function0 action, SnackbarController snackbarController, Context context, int i) {
        this.mode = i;
        this.onDone = action;
        this.notifier = snackbarController;
        this.context = context;
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in a different order.
     * Both behave identically for the same arguments.
     */
    public ErrorMessageHandler(SnackbarController snackbarController, Context context, Function0 action, int i) {
        this.mode = i;
        this.notifier = snackbarController;
        this.context = context;
        this.onDone = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode2 = this.mode;
        Unit unit = Unit.INSTANCE;
        SnackbarController notifier = this.notifier;
        Context context = this.context;
        Function0 onDone = this.onDone;
        switch (mode2) {
            case 0:
                // areEqual tolerates null, so a null DialogResult is simply ignored. The error
                // message is shown before onDone runs.
                if (Intrinsics.areEqual((DialogResult) value, Dismissed.INSTANCE)) {
                    MessageType type = MessageType.ERROR;
                    String string = context.getString(2131820697);
                    SnackbarController.showMessage(notifier, string, type, 4);
                    onDone.invoke();
                }
                return unit;
            case 1:
                handleResult((PaymentCardResult) value);
                return unit;
            case 2:
                handleResult((PaymentCardResult) value);
                return unit;
            default:
                OperationResult result = (OperationResult) value;
                // Switching on a null OperationResult throws NullPointerException. SUCCESS runs
                // onDone with no message, FAILURE shows an error without calling onDone, and any
                // other constant does nothing.
                switch (result) {
                    case SUCCESS:
                        onDone.invoke();
                        break;
                    case FAILURE:
                        MessageType type2 = MessageType.ERROR;
                        String string2 = context.getString(2131820594);
                        SnackbarController.showMessage(notifier, string2, type2, 4);
                        break;
                    default:
                        break;
                }
                return unit;
        }
    }
}
