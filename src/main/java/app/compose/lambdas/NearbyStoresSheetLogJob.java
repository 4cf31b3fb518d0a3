/*
 * Coroutine body that checks a Material3 SheetState and sends a NearbyStoresBottomSheet
 * screen-view event through the EventForwarder only when the sheet is Expanded. invoke copies the
 * lambda with the new continuation via create and runs invokeSuspend, which returns Unit without
 * suspending.
 */
package app.compose.lambdas;

import kotlinx.coroutines.CoroutineScope;

import app.delegates.EventForwarder;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import analytics.ScreenViewEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NearbyStoresSheetLogJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SheetState sheetState;

    public final EventForwarder tracker;

    public NearbyStoresSheetLogJob(SheetState sheetState, EventForwarder tracker, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NearbyStoresSheetLogJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the same sheet state and tracker objects.
        return new NearbyStoresSheetLogJob(this.sheetState, this.tracker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only the Expanded value counts; Hidden or PartiallyExpanded sends nothing, and the state
        // is read once, at the moment the job runs.
        if (this.sheetState.getCurrentValue() == SheetValue.Expanded) {
            this.tracker.forward(new ScreenViewEvent("NearbyStoresBottomSheet", null));
        }
        return Unit.INSTANCE;
    }
}
