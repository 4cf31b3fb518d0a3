/*
 * Flow collector that reacts to registration results. A Success whose data is REGISTERED runs the
 * onRegistered callback. A Failure shows its message as an ERROR snackbar through the captured
 * controller. Other statuses and other Resource subtypes are ignored, and emit returns Unit
 * without suspending.
 */
package app.consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

import app.datastore.RegistrationStatus;
import app.delegates.MessageType;
import app.delegates.SnackbarController;
import se.st1.st1mobility.core.data.model.Resource;

public final class RegistrationResultHandler implements FlowCollector<Object> {
    public final Function0 onRegistered;
    public final SnackbarController logger;

    public RegistrationResultHandler(Function0 onRegistered, SnackbarController logger) {
        this.onRegistered = onRegistered;
        this.logger = logger;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Resource resource = (Resource) value;
        if (resource instanceof Resource.Success) {
            // The cast assumes that Success data is a RegistrationStatus; a null status would make
            // the switch below throw NullPointerException.
            RegistrationStatus status = (RegistrationStatus) ((Resource.Success) resource).getData();
            switch (status) {
                case REGISTERED:
                    onRegistered.invoke();
                    break;
                default:
                    break;
            }
        } else if (resource instanceof Resource.Failure) {
            String message = ((Resource.Failure) resource).getMessage();
            MessageType type = MessageType.ERROR;
            SnackbarController.showMessage(logger, message, type, 4);
        }
        return Unit.INSTANCE;
    }
}
