/*
 * Stores the theme picked in the dialog as selectedCustomAppTheme in SettingsViewModel's uiState,
 * leaving currentCustomAppTheme and every other field as they were. SettingsViewModel launches it
 * for each OnSelectTheme event with the theme taken from the event. create carries both the view
 * model and the theme into the fresh instance that invoke runs.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;


import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

public final class ThemeSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomAppTheme theme;
    public final SettingsViewModel viewModel;

    public ThemeSelectCoroutine(SettingsViewModel settingsViewModel, CustomAppTheme customAppTheme, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
        this.theme = customAppTheme;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeSelectCoroutine(this.viewModel, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeSelectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        SettingsUiState settingsUiStateCopy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        // Read once before the loop, so the theme stays the same across retries.
        CustomAppTheme customAppTheme = this.theme;
        // Each pass rebuilds from a fresh read and repeats until compareAndSet returns true for the read value
        // and the copy.
        do {
            value = mutableStateFlow.getValue();
            // Mask 111 is 127 minus 16, so only bit 16, selectedCustomAppTheme, takes
            // customAppTheme. The false passed for showThemeDialog is ignored because bit 4 is
            // set.
            settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, false, null, customAppTheme, null, null, 111);
        } while (!mutableStateFlow.compareAndSet(value, settingsUiStateCopy));
        return Unit.INSTANCE;
    }
}
