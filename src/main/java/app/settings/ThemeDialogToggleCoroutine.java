/*
 * Runs once without suspending, as the coroutine body SettingsViewModel launches for dialog show,
 * dismiss and confirm events. It rewrites two fields of the shared uiState in a compareAndSet
 * loop, so a concurrent write to other fields between the read and the set causes a retry instead
 * of being lost.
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


public final class ThemeDialogToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ThemeDialogToggleCoroutine(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeDialogToggleCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeDialogToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        SettingsUiState settingsUiStateCopy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        // Mask 107 is 127 minus 4 and 16, so only showThemeDialog and selectedCustomAppTheme are
        // replaced. Both new values come from uiStateFlow, not from the value read in this loop.
        do {
            // Because uiStateFlow views this same flow, each retry reads the latest flag and
            // current theme rather than the ones seen on an earlier pass.
            value = mutableStateFlow.getValue();
            // Flip the dialog flag and reset the selection to the current theme
            settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) value, null, null, !((SettingsUiState) this.viewModel.uiStateFlow.getValue()).showThemeDialog, null, ((SettingsUiState) this.viewModel.uiStateFlow.getValue()).currentCustomAppTheme, null, null, 107);
        } while (!mutableStateFlow.compareAndSet(value, settingsUiStateCopy));
        return Unit.INSTANCE;
    }
}
