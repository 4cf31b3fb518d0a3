/*
 * Runs side effects for the current navigation route: it may dismiss a snackbar, records a screen
 * view for the route and station, and reports a boolean to a callback. The steps run in that order
 * on each invocation, with the callback called last, even when the route is null. create copies
 * all six captured values into a new instance, and invoke runs that copy's body once without
 * suspending.
 */
package app.fueling2;

import analytics.ScreenViewEvent;
import androidx.compose.runtime.MutableState;
import app.delegates.DismissSnackbarJob;
import app.delegates.EventForwarder;
import app.delegates.SnackbarController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RouteEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EventForwarder eventTracker;
    public final MutableState marketingPermission;
    public final Function1 onResult;
    public final String route;
    public final String stationId;
    public final SnackbarController viewModel;
    public RouteEffect(String route, SnackbarController viewModel, Function1 onResult, EventForwarder eventTracker, String stationId, MutableState marketingPermission, Continuation continuation) {
        super(2, continuation);
        this.route = route;
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.eventTracker = eventTracker;
        this.stationId = stationId;
        this.marketingPermission = marketingPermission;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RouteEffect)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new RouteEffect(this.route, this.viewModel, this.onResult, this.eventTracker, this.stationId, this.marketingPermission, continuation);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String route = this.route;
        // Pump and payment list routes keep the snackbar. Every other route, including null, hands
        // a DismissSnackbarJob to launch, but only when the controller has a scope.
        if(!Intrinsics.areEqual(route, "fueling_pumps/{stationId}") && !Intrinsics.areEqual(route, "payment_list_route")) {
            SnackbarController controller = this.viewModel;
            CoroutineScope scope = controller.scope;
            if(scope != null) {
                DismissSnackbarJob job = new DismissSnackbarJob(controller, null);
                // launch returns at once, so the dismissal runs in the controller's scope
                // alongside the rest of this body rather than finishing before it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
            }
        }

        // A null route sends no ScreenViewEvent but still reaches the callback below.
        if(route != null) {
            ScreenViewEvent event = new ScreenViewEvent(route, this.stationId);
            this.eventTracker.forward(event);
        }

        // The marketing permission and card-add routes force true; any other route, null included,
        // passes the stored state, which must hold a non-null Boolean because it is unboxed.
        // Example: route payment_list_route with the state false gives false, while route
        // payment_card_add_route gives true whatever the state holds.
        Boolean value = Intrinsics.areEqual(route, "marketing_permission_route") || Intrinsics.areEqual(route, "payment_card_add_route") ? true
                : ((Boolean) this.marketingPermission.getValue()).booleanValue();
        // onResult receives the boxed value and its return value is ignored.
        this.onResult.invoke(value);
        return Unit.INSTANCE;
    }
}
