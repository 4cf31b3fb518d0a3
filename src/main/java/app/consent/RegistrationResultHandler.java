package app.consent;

import app.datastore.RegistrationStatus;
import app.delegates.MessageType;
import app.delegates.SnackbarController;
import se.st1.st1mobility.core.data.model.Resource;

public final class RegistrationResultHandler implements J8.i_2 {
    public final q7.a_2 onRegistered;
    public final SnackbarController logger;

    public RegistrationResultHandler(q7.a_2 onRegistered, SnackbarController logger) {
        this.onRegistered = onRegistered;
        this.logger = logger;
    }

    @Override
    public final Object a(Object value, h7.f_2 completion) {
        Resource resource = (Resource) value;
        // Any Resource that is neither Success nor Failure is ignored.
        if (resource instanceof Resource.Success) {
            RegistrationStatus status = (RegistrationStatus) ((Resource.Success) resource).getData();
            // Only REGISTERED calls onRegistered, and UNREGISTERED and NONE do nothing. A null
            // status throws NullPointerException here.
            switch (status) {
                case REGISTERED:
                    onRegistered.invoke();
                    break;
                default:
                    break;
            }
        } else if (resource instanceof Resource.Failure) {
            // A Failure message is shown with the ERROR message type.
            String message = ((Resource.Failure) resource).getMessage();
            MessageType type = MessageType.ERROR;
            SnackbarController.showMessage$default(logger, message, type, 4);
        }
        return d7.z_2.a;
    }
}
