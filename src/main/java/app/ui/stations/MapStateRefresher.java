/*
 * Coroutine effect that rewrites the MapProperties held in a MutableState from its current value.
 * It passes $enabled and a map style to copy: the dark style loaded from the context when $useIcon
 * is true, otherwise null. create and invoke rebuild the effect from its four captured values and
 * run the body straight away, and it finishes without suspending.
 */
package app.ui.stations;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.maps.model.MapStyleOptions;
import app.home.StationCardsKt;
import com.google.maps.android.compose.MapProperties;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MapStateRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final boolean $useIcon;
    public final Context $context;
    public final MutableState $state;

    public MapStateRefresher(boolean z, boolean z2, Context context, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$enabled = z;
        this.$useIcon = z2;
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapStateRefresher(this.$enabled, this.$useIcon, this.$context, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        return ((MapStateRefresher) create((CoroutineScope) coroutineScopeHolder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        boolean z = this.$enabled;
        boolean z2 = this.$useIcon;
        MutableState mapStateHolder = this.$state;

        // The current value is the base of the new one, unlike MapStateUpdater, which builds
        // MapProperties from scratch.
        MapProperties mapUiState = (MapProperties) mapStateHolder.getValue();
        // With $useIcon false no style is passed (null); with true the dark style is loaded again
        // on every run.
        MapStyleOptions mapIcon = z2 ? StationCardsKt.loadDarkMapStyle(context) : null;

        // A new object is stored rather than the old one being changed, so readers of the state
        // see the replacement.
        mapStateHolder.setValue(mapUiState.copy(z, mapIcon));

        return Unit.INSTANCE;
    }
}
