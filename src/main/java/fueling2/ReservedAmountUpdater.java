package fueling2;

import J8.n0_2;

import prefs.Preferences;

/**
 * Coroutine body that saves the reserved amount to Preferences, then writes the amount and an
 * error flag into the pump state.
 */
public final class ReservedAmountUpdater extends j7.i_2 implements q7.n_2 {
    public final String reservedAmount;
    public final FuelingPumpViewModel viewModel;

    public ReservedAmountUpdater(FuelingPumpViewModel fuelingPumpViewModel, String reservedAmount, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = fuelingPumpViewModel;
        this.reservedAmount = reservedAmount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReservedAmountUpdater reservedAmountUpdater = (ReservedAmountUpdater) p(obj, (h7.f_2) obj2);
        d7.z_2 unit = d7.z_2.a;
        reservedAmountUpdater.t(unit);
        return unit;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        // Each start gets a fresh instance carrying the same view model and amount.
        return new ReservedAmountUpdater(this.viewModel, this.reservedAmount, continuation);
    }

    @Override
    public final Object t(Object obj) {
        n0_2 mutableStateFlow;
        Object value;
        Boolean showError;
        l3.B_2.p1(obj);
        Preferences preferences = this.viewModel.preferences;
        Boolean irrelevant = Boolean.FALSE;
        FuelingPumpViewModel viewModel1 = this.viewModel;
        // The max flag is read from the state before saving, so the save sees the value current at
        // that moment.
        boolean maxSubmitted = ((FuelingPumpUiState) viewModel1.uiState.getValue()).isMaxPaymentAmountSubmitted;
        // The instance is only dereferenced here. saveReservedAmount is called statically.
        preferences.getClass();
        Boolean saveResult = Preferences.saveReservedAmount(this.reservedAmount, maxSubmitted);
        // The save runs once, outside the loop. Only the state merge retries, and with mask 639 it
        // carries the new amount and error flag onto the newest state.
        do {
            mutableStateFlow = viewModel1.uiState;
            value = mutableStateFlow.getValue();
            showError = o7.b_2.p(saveResult, irrelevant);
        } while (!mutableStateFlow.i(value, FuelingPumpUiState.copy((FuelingPumpUiState) value, null, null, false, null, null, null, null, showError, this.reservedAmount, false, 639)));
        return d7.z_2.a;
    }
}
