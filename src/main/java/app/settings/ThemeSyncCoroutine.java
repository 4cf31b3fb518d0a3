/*
 * Writes the app's full version string from appConfig into SettingsViewModel's uiState as
 * appVersion, replacing the empty initial value and keeping all other fields. SettingsViewModel
 * launches it first of its three startup coroutines. It runs in one pass without suspending, using
 * a compareAndSet loop on the shared state.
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


public final class ThemeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ThemeSyncCoroutine(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        SettingsUiState settingsUiStateCopy;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is read.
        ResultKt.throwOnFailure(obj);
        SettingsViewModel settingsViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = settingsViewModel.uiState;
        // Each pass re-reads the state and rebuilds from it, repeating until compareAndSet returns true.
        // getConfig() is called again on every retry.
        do {
            value = mutableStateFlow.getValue();
            // Mask 126 is 127 minus 1, so only appVersion takes fullVersion. A null fullVersion
            // fails copy's non-null check.
            settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, settingsViewModel.appConfig.getAppInfo().fullVersion, null, false, null, null, null, null, 126);
        } while (!mutableStateFlow.compareAndSet(value, settingsUiStateCopy));
        return Unit.INSTANCE;
    }
}
