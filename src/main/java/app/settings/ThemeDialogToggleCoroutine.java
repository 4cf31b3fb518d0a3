package app.settings;

import J8.n0_2;

/**
 * Opens or closes the theme dialog and sets the pending selection back to the current theme.
 */
public final class ThemeDialogToggleCoroutine extends j7.i_2 implements q7.n_2 {
    public final SettingsViewModel viewModel;

    public ThemeDialogToggleCoroutine(SettingsViewModel settingsViewModel, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new ThemeDialogToggleCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeDialogToggleCoroutine) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object obj) {
        Object value;
        SettingsUiState settingsUiStateCopy;
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        n0_2 mutableStateFlow = this.viewModel.uiState;
        // Mask 107 is 127 minus 4 and 16, so only showThemeDialog and selectedCustomAppTheme are
        // replaced. Both new values come from uiStateFlow.d, not from the value read in this loop.
        do {
            value = mutableStateFlow.getValue();
            // Flip the dialog flag and reset the selection to the current theme
            settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, !((SettingsUiState) this.viewModel.uiStateFlow.d.getValue()).showThemeDialog, null, ((SettingsUiState) this.viewModel.uiStateFlow.d.getValue()).currentCustomAppTheme, null, null, 107);
        } while (!mutableStateFlow.i(value, settingsUiStateCopy));
        return d7.z_2.a;
    }
}
