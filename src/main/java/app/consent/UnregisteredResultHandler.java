package app.consent;

import app.datastore.RegistrationStatus;
import se.st1.st1mobility.core.data.model.Resource;

public final class UnregisteredResultHandler implements J8.i_2 {
    public final q7.a_2 onUnregistered;

    public UnregisteredResultHandler(q7.a_2 onUnregistered) {
        this.onUnregistered = onUnregistered;
    }

    @Override
    public final Object a(Object value, h7.f_2 completion) {
        Resource resource = (Resource) value;
        // Only a Success holding UNREGISTERED calls the callback. Failures and other statuses are
        // ignored without any message.
        if (resource instanceof Resource.Success) {
            RegistrationStatus status = (RegistrationStatus) ((Resource.Success) resource).getData();
            switch (status) {
                case UNREGISTERED:
                    onUnregistered.invoke();
                    break;
                default:
                    break;
            }
        }
        return d7.z_2.a;
    }
}
