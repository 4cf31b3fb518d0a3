package app.settings;

import J8.n0_2;

import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

/**
 * Records a theme choice as selectedCustomAppTheme and leaves currentCustomAppTheme as it was.
 */
public final class ThemeSelectCoroutine extends j7.i_2 implements q7.n_2 {
    public final CustomAppTheme theme;
    public final SettingsViewModel viewModel;

    public ThemeSelectCoroutine(SettingsViewModel settingsViewModel, CustomAppTheme customAppTheme, h7.f_2 continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
        this.theme = customAppTheme;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new ThemeSelectCoroutine(this.viewModel, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeSelectCoroutine) p((G8.z_2) obj, (h7.f_2) obj2)).t(d7.z_2.a);
    }

    @Override
    public final Object t(Object obj) {
        Object value;
        SettingsUiState settingsUiStateCopy;
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        n0_2 mutableStateFlow = this.viewModel.uiState;
        CustomAppTheme customAppTheme = this.theme;
        // Each pass rebuilds from a fresh read and repeats until i returns true for the read value
        // and the copy.
        do {
            value = mutableStateFlow.getValue();
            // Mask 111 is 127 minus 16, so only selectedCustomAppTheme takes the argument.
            settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, false, null, customAppTheme, null, null, 111);
        } while (!mutableStateFlow.i(value, settingsUiStateCopy));
        return d7.z_2.a;
    }
}
