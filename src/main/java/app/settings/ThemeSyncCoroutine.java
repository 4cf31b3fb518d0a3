package app.settings;

import J8.n0_2;

/**
 * Copies appVersion from appConfig into the settings state. SettingsViewModel launches it first
 * from its constructor.
 */
public final class ThemeSyncCoroutine extends j7.i_2 implements q7.n_2 {
    public final SettingsViewModel viewModel;

    public ThemeSyncCoroutine(SettingsViewModel settingsViewModel, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new ThemeSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeSyncCoroutine) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object obj) {
        Object value;
        SettingsUiState settingsUiStateCopy;

        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        SettingsViewModel settingsViewModel = this.viewModel;
        n0_2 mutableStateFlow = settingsViewModel.uiState;
        // Each pass re-reads the state and rebuilds from it, repeating until i returns true.
        // getConfig() is called again on every retry.
        do {
            value = mutableStateFlow.getValue();
            // Mask 126 clears only bit 1, so appVersion is the only field replaced.
            settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, settingsViewModel.appConfig.getConfig().appVersion, null, false, null, null, null, null, 126);
        } while (!mutableStateFlow.i(value, settingsUiStateCopy));
        return d7.z_2.a;
    }
}
