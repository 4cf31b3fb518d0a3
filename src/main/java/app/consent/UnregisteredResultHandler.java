/*
 * Flow collector that runs onUnregistered when a Success result carries the UNREGISTERED status.
 * Every other status is ignored. Any Resource that is not a Success, a Failure included, is also
 * ignored without any message. emit never suspends and always returns Unit.
 */
package app.consent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

import app.datastore.RegistrationStatus;
import se.st1.st1mobility.core.data.model.Resource;

public final class UnregisteredResultHandler implements FlowCollector<Object> {
    public final Function0 onUnregistered;

    public UnregisteredResultHandler(Function0 onUnregistered) {
        this.onUnregistered = onUnregistered;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Resource resource = (Resource) value;
        if (resource instanceof Resource.Success) {
            // A null status here would make the switch throw NullPointerException.
            RegistrationStatus status = (RegistrationStatus) ((Resource.Success) resource).getData();
            switch (status) {
                case UNREGISTERED:
                    onUnregistered.invoke();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
