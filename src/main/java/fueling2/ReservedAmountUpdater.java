/*
 * Coroutine body that saves a reserved amount through Preferences and writes the amount and an
 * error flag into the pump view model's state. It is a two-argument suspend lambda. invoke makes a
 * fresh instance bound to the given continuation via create, runs its body at once and returns
 * Unit. The body has no suspension points.
 */
package fueling2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import prefs.Preferences;

public final class ReservedAmountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String reservedAmount;
    public final FuelingPumpViewModel viewModel;

    public ReservedAmountUpdater(FuelingPumpViewModel fuelingPumpViewModel, String reservedAmount, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fuelingPumpViewModel;
        this.reservedAmount = reservedAmount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReservedAmountUpdater reservedAmountUpdater = (ReservedAmountUpdater) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reservedAmountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same view model and amount.
        return new ReservedAmountUpdater(this.viewModel, this.reservedAmount, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow<FuelingPumpUiState> mutableStateFlow;
        FuelingPumpUiState value;
        Boolean showError;
        // A failure result passed in is rethrown before any work.
        ResultKt.throwOnFailure(obj);
        Preferences preferences = this.viewModel.preferences;
        Boolean irrelevant = Boolean.FALSE;
        FuelingPumpViewModel viewModel1 = this.viewModel;
        boolean maxSubmitted = ((FuelingPumpUiState) viewModel1.uiState.getValue()).isMaxPaymentAmountSubmitted;
        // Throws NullPointerException when the view model holds no Preferences, even though the
        // save itself is a static call.
        preferences.getClass();
        // The save runs once, outside the retry loop, so a retried compareAndSet never saves
        // twice; it passes the max-submitted flag read just above.
        Boolean saveResult = Preferences.saveReservedAmount(this.reservedAmount, maxSubmitted);
        do {
            mutableStateFlow = viewModel1.uiState;
            value = mutableStateFlow.getValue();
            // The error shows only when the save returned exactly FALSE; TRUE or null give false.
            // Mask 639 replaces showReservedAmountError and reservedAmount and keeps every other
            // field, loading included.
            showError = Intrinsics.areEqual(saveResult, irrelevant);
        } while (!mutableStateFlow.compareAndSet(value, FuelingPumpUiState.copy(value, null, null, false, null, null, null, null, showError, this.reservedAmount, false, 639)));
        return Unit.INSTANCE;
    }
}
